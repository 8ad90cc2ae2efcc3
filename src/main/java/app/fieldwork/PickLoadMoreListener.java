/*
 * Pull-up handler for a PloughFragment: it takes the next page number as currentPage, which
 * advances the counter on every call, and requests that page only when CommonUtils.hasNextPage
 * accepts currentPage and totalPages.
 */
package app.fieldwork;

import com.melvoto.caijixitong.utils.ListViewUtils;

// 上拉加载更多
public class PickLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
  public final PloughFragment fragment;

  public PickLoadMoreListener(PloughFragment f) {
    fragment = f;
  }

  @Override
  public void onLoadMore() {
    PloughFragment.setCurrentPage(fragment, PloughFragment.takeNextPage(fragment));
    if (common.util.CommonUtils.hasNextPage(PloughFragment.getCurrentPage(fragment), PloughFragment.getTotalPages(fragment))) {
      PloughFragment.callLoadNextPage(fragment);
    }
  }
}
