/*
 * On each action it stores the trimmed search text as the fragment's year filter, then calls
 * refreshList so the reload carries that year.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class PruneSearchWatcher extends ActionCallback2 {
  public final PrunListFragment fragment;

  public PruneSearchWatcher(PrunListFragment f) {
    fragment = f;
  }

  @Override
  public void onAction() {
    PrunListFragment.setYear(fragment, PrunListFragment.getSearchInput(fragment).getText().toString().trim());
    // 加载第一页
    PrunListFragment.refreshList(fragment);
  }
}
