/*
 * Turns a pull-to-refresh gesture on OtherBuyFragment into a full list reload through
 * callLoadList.
 */
package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class OtherRefreshCallback implements RefreshLayout.RefreshListener {

    private final OtherBuyFragment fragment;

    public OtherRefreshCallback(OtherBuyFragment f) { fragment = f; }

    @Override
    public void onRefresh() { OtherBuyFragment.callLoadList(fragment); }
}
