package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * Pull-to-refresh simply reruns the fragment's list load through callLoadList.
 */
public class FertiInputRefreshListener implements RefreshLayout.RefreshListener {

    private final PesticideBuyFragment fragment;

    public FertiInputRefreshListener(PesticideBuyFragment f) { fragment = f; }

    @Override
    public void onRefresh() { PesticideBuyFragment.callLoadList(fragment); }
}
