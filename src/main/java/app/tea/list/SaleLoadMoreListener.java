/*
 * Handles scroll-to-end for ManageFragment, requesting the next page only when
 * CommonUtils.hasNextPage accepts it.
 */
package app.tea.list;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

public class SaleLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    private final ManageFragment fragment;

    public SaleLoadMoreListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ManageFragment manage = this.fragment;
        // Post-increment: with nextPage at 2, pageNo becomes 2 and nextPage 3, even when no
        // request follows.
        manage.pageNo = manage.nextPage++;
        if (CommonUtils.hasNextPage(this.fragment.pageNo, this.fragment.total)) {
            this.fragment.requestNextPage();
        }
    }
}
