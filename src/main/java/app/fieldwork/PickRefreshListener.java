/*
 * Pull-down refresh handler that reloads page 1 of a PloughFragment through callLoadFirstPage,
 * which also resets its paging counter.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

// 下拉刷新回调
public class PickRefreshListener implements RefreshLayout.RefreshListener {
  public final PloughFragment fragment;

  public PickRefreshListener(PloughFragment f) {
    fragment = f;
  }

  @Override
  public void onRefresh() {
    PloughFragment.callLoadFirstPage(fragment);
  }
}
