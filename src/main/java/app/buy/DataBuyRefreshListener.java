package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * Pull-to-refresh simply reruns the fragment's list load through callLoadList.
 */
public class DataBuyRefreshListener implements RefreshLayout.RefreshListener {

    private final OtherBuyFragment fragment;

    public DataBuyRefreshListener(OtherBuyFragment f) { fragment = f; }

    @Override
    public void onRefresh() { OtherBuyFragment.callLoadList(fragment); }
}
