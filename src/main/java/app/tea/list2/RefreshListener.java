/*
 * Answers a pull-to-refresh gesture by asking the tea sale fragment to reload its list.
 */
package app.tea.list2;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class RefreshListener implements RefreshLayout.RefreshListener {
    public final TeaSaleFragment fragment;

    public RefreshListener(TeaSaleFragment teaSaleFragment) {
        fragment = teaSaleFragment;
    }

    @Override
    public void onRefresh() {
        TeaSaleFragment.reloadList(fragment);
    }
}
