/*
 * Pull-up handler for a FertiListFragment: it stores the value from nextPageIndex as the current
 * page, then calls loadNextPage only when CommonUtils.hasNextPage accepts the current and total
 * page counts.
 */
package app.fieldwork;

import com.melvoto.caijixitong.utils.ListViewUtils;

// 上拉加载更多
public class ListLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
  public final FertiListFragment fragment;

  public ListLoadMoreListener(FertiListFragment f) {
    fragment = f;
  }

  @Override
  public void onLoadMore() {
    FertiListFragment.setCurrentPage(fragment, FertiListFragment.nextPageIndex(fragment));
    if (common.util.CommonUtils.hasNextPage(FertiListFragment.getCurrentPage(fragment), FertiListFragment.getTotalPages(fragment))) {
      FertiListFragment.loadNextPage(fragment);
    }
  }
}
