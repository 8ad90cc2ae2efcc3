/*
 * Pull-to-refresh listener that asks FuelBuyFragment to reload its list each time the refresh
 * layout reports a refresh.
 */
package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

    public class RefreshHandler implements RefreshLayout.RefreshListener {

        public final FuelBuyFragment fragment;

        public RefreshHandler(FuelBuyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            FuelBuyFragment.reload(fragment);
        }
    }
