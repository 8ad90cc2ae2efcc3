/*
 * Pull-down refresh handler that passes each refresh gesture to FertiListFragment.refreshList for
 * the fragment given at construction.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

// 下拉刷新回调
public class ListRefreshListener implements RefreshLayout.RefreshListener {
  public final FertiListFragment fragment;

  public ListRefreshListener(FertiListFragment f) {
    fragment = f;
  }

  @Override
  public void onRefresh() {
    FertiListFragment.refreshList(fragment);
  }
}
