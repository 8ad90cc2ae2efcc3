/*
 * Advances FuelBuyFragment's paging when the list reaches its end: takes the next page number,
 * stores it, and requests that page only if CommonUtils.hasNextPage accepts it against the stored
 * total.
 */
package app.buy;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

    public class LoadMoreHandler implements ListViewUtils.OnLoadMoreListener {

        public final FuelBuyFragment fragment;

        public LoadMoreHandler(FuelBuyFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void onLoadMore() {
            // The counter advances even when no request follows.
            FuelBuyFragment.setPageNo(fragment, FuelBuyFragment.nextPageNumber(fragment));
            if (CommonUtils.hasNextPage(FuelBuyFragment.getPageNo(fragment), FuelBuyFragment.getTotal(fragment))) {
                FuelBuyFragment.loadMore(fragment);
            }
        }
    }
