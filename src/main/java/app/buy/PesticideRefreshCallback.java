/*
 * Turns a pull-to-refresh gesture on PesticideBuyFragment into a full list reload through
 * callLoadList.
 */
package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class PesticideRefreshCallback implements RefreshLayout.RefreshListener {

    private final PesticideBuyFragment fragment;

    public PesticideRefreshCallback(PesticideBuyFragment f) { fragment = f; }

    @Override
    public void onRefresh() { PesticideBuyFragment.callLoadList(fragment); }
}
