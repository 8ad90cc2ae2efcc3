/*
 * Pull-down refresh handler that passes each refresh gesture to PrunListFragment.refreshList for
 * the fragment given at construction.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

// 下拉刷新回调
public class PruneRefreshListener implements RefreshLayout.RefreshListener {
  public final PrunListFragment fragment;

  public PruneRefreshListener(PrunListFragment f) {
    fragment = f;
  }

  @Override
  public void onRefresh() {
    PrunListFragment.refreshList(fragment);
  }
}
