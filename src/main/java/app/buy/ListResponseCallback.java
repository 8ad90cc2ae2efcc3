/*
 * Handles a first-page list response for FuelBuyFragment: ends the refresh animation, then either
 * hides the list when the server reports no records or replaces the items, stores the page total
 * and refreshes the adapter.
 */
package app.buy;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

    public class ListResponseCallback extends ResultCallback {

        public final FuelBuyFragment fragment;

        public ListResponseCallback(FuelBuyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object data1) {
            FertiBuyBean data = (FertiBuyBean) data1;
            FuelBuyFragment.getRefreshLayout(fragment).finishRefresh();
            // A zero count only hides the list; the old items stay, and the application page flag
            // is not cleared.
            if (data.count == 0) {
                FuelBuyFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
            } else {
                FuelBuyFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
                // Clearing before adding makes this a replace, unlike the load-more callback which
                // appends.
                FuelBuyFragment.getItems(fragment).clear();
                // Stores the page count derived from the record count, which LoadMoreHandler
                // compares page numbers against.
                FuelBuyFragment.setTotal(fragment, CommonUtils.getPageCount(data.count));
                FuelBuyFragment.getItems(fragment).addAll(data.list);

                FuelBuyFragment.getAdapter(fragment).notifyDataSetChanged();
                MyApplication myApplication=(MyApplication) fragment.context.getApplicationContext();
                // Clearing the flag marks the list as freshly loaded.
                myApplication.setPageFlag(null);
            }
        }
    }
