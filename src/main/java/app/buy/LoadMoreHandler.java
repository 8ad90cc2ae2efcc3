package app.buy;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

    /**
     * Asks for the next page while it is still in range.
     */
    public class LoadMoreHandler implements ListViewUtils.OnLoadMoreListener {

        public final BuyListFragment fragment;

        public LoadMoreHandler(BuyListFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void onLoadMore() {
            // The counter moves on before the range check, so it still moves on when nothing is
            // loaded.
            BuyListFragment.setPageNo(fragment, BuyListFragment.nextPageNumber(fragment));
            if (CommonUtils.hasNextPage(BuyListFragment.getPageNo(fragment), BuyListFragment.getTotal(fragment))) {
                BuyListFragment.loadMore(fragment);
            }
        }
    }
