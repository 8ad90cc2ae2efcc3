/*
 * Bridges pull-to-refresh to the fertilizer fragment: each pull asks the fragment to reload its
 * list. The callback keeps no state of its own.
 */
package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class RefreshCallback implements RefreshLayout.RefreshListener {
    private final FertilizerBuyFragment fragment;

    public RefreshCallback(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadList();

    }
}
