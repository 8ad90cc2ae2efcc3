/*
 * Pull-up handler for a PrunListFragment: it stores the value from nextPageIndex as the current
 * page, then calls loadNextPage only when CommonUtils.hasNextPage accepts the current and total
 * page counts.
 */
package app.fieldwork;

import com.melvoto.caijixitong.utils.ListViewUtils;

// 上拉加载更多
public class PruneLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
  public final PrunListFragment fragment;

  public PruneLoadMoreListener(PrunListFragment f) {
    fragment = f;
  }

  @Override
  public void onLoadMore() {
    PrunListFragment.setCurrentPage(fragment, PrunListFragment.nextPageIndex(fragment));
    if (common.util.CommonUtils.hasNextPage(PrunListFragment.getCurrentPage(fragment), PrunListFragment.getTotalPages(fragment))) {
      PrunListFragment.loadNextPage(fragment);
    }
  }
}
