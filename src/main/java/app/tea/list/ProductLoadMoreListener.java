/*
 * Copies the fragment's next page number into pageNo, e.g. 2 and then 3, advancing the counter
 * either way. It requests that page only when CommonUtils.hasNextPage accepts it against total.
 */
package app.tea.list;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

public class ProductLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final ProductFragment fragment;
    public ProductLoadMoreListener(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMore() {
        fragment.pageNo = fragment.nextPage++;
        if (CommonUtils.hasNextPage(fragment.pageNo, fragment.total)) fragment.requestNextPage();
    }
}
