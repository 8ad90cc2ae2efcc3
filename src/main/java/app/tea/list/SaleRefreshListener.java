/*
 * Turns a pull-to-refresh gesture into a first-page reload of ManageFragment through its static
 * refreshList accessor.
 */
package app.tea.list;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class SaleRefreshListener implements RefreshLayout.RefreshListener {
    private final ManageFragment fragment;

    public SaleRefreshListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ManageFragment.refreshList(fragment);
    }
}
