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
        // The counter advances before the check, so a skipped request still consumes a number,
        // e.g. 2, then 3.
        ManageFragment.setPageNo(manage, ManageFragment.nextPage(manage));
        if (CommonUtils.hasNextPage(ManageFragment.getPageNo(this.fragment), ManageFragment.getTotal(this.fragment))) {
            ManageFragment.loadMore(this.fragment);
        }
    }
}
