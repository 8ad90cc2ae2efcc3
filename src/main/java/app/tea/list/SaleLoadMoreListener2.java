/*
 * Stores the value from SaleFragment.nextPageCounter as the current page through static accessors.
 * It then loads that page only when CommonUtils.hasNextPage accepts it against the stored total
 * count.
 */
package app.tea.list;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

public class SaleLoadMoreListener2 implements ListViewUtils.OnLoadMoreListener {
    public final SaleFragment fragment;
    public SaleLoadMoreListener2(SaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMore() {
        SaleFragment.setPage(fragment, SaleFragment.nextPageCounter(fragment));
        if (CommonUtils.hasNextPage(SaleFragment.getPage(fragment), SaleFragment.getTotalCount(fragment))) SaleFragment.loadNextPage(fragment);
    }
}
