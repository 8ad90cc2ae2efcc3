/*
 * On each action it stores the trimmed search text as the fragment's year filter, then calls
 * refreshList so the reload carries that year.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class ListSearchWatcher extends ActionCallback2 {
  public final FertiListFragment fragment;

  public ListSearchWatcher(FertiListFragment f) {
    fragment = f;
  }

  @Override
  public void onAction() {
    FertiListFragment.setYear(fragment, FertiListFragment.getSearchInput(fragment).getText().toString().trim());
    // 加载第一页
    FertiListFragment.refreshList(fragment);
  }
}
