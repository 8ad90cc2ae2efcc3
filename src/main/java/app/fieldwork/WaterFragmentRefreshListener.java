/*
 * Reloads the first page of the FrostFragment list when the user pulls to refresh, through its
 * static loadFirstPageStatic entry.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class WaterFragmentRefreshListener implements RefreshLayout.RefreshListener {
    public final FrostFragment fragment;

    public WaterFragmentRefreshListener(FrostFragment frostFragment) {
        this.fragment = frostFragment;
    }

    @Override public void onRefresh() {
        FrostFragment.loadFirstPageStatic(fragment);
    }
}
