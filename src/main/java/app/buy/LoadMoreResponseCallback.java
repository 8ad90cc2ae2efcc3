/*
 * Appends a further page of FuelBuyFragment results to the existing items and refreshes the
 * adapter, without clearing, so earlier pages stay in place.
 */
package app.buy;

import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;

    public class LoadMoreResponseCallback extends ResultCallback {

        public final FuelBuyFragment fragment;

        public LoadMoreResponseCallback(FuelBuyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object data1) {
            FertiBuyBean data = (FertiBuyBean) data1;
            FuelBuyFragment.getItems(fragment).addAll(data.list);
            FuelBuyFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
