/*
 * Reloads SaleFragment's first page whenever the refresh layout reports a pull-to-refresh.
 */
package app.tea.list;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class SaleRefreshListener2 implements RefreshLayout.RefreshListener {
    public final SaleFragment fragment;
    public SaleRefreshListener2(SaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        SaleFragment.reloadFirstPage(fragment);
    }
}
