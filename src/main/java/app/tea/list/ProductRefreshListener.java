/*
 * On pull-to-refresh, reloads page 1 through requestFirstPage, which also resets the page counter
 * to 2.
 */
package app.tea.list;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class ProductRefreshListener implements RefreshLayout.RefreshListener {
    public final ProductFragment fragment;
    public ProductRefreshListener(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        fragment.requestFirstPage();
    }
}
