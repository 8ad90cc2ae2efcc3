/*
 * Stores the trimmed search text as a PloughFragment's year filter, then reloads page 1 so that
 * request carries the new year.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class PickSearchWatcher extends ActionCallback2 {
  public final PloughFragment fragment;

  public PickSearchWatcher(PloughFragment f) {
    fragment = f;
  }

  @Override
  public void onAction() {
    PloughFragment.setYear(fragment, PloughFragment.getSearchEdit(fragment).getText().toString().trim());
    // 加载第一页
    PloughFragment.callLoadFirstPage(fragment);
  }
}
