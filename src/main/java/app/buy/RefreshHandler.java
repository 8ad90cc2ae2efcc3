package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

    /**
     * A pull-to-refresh always starts again from the first page with the current filters.
     */
    public class RefreshHandler implements RefreshLayout.RefreshListener {

        public final BuyListFragment fragment;

        public RefreshHandler(BuyListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            BuyListFragment.reload(fragment);
        }
    }
