/*
 * Appends a further page of fertilizer records to the shared list and redraws it. Unlike the
 * first-page callback, it does not clear, check the count, stop refreshing or touch the page flag.
 */
package app.buy;

import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;

public class LoadMoreCallback extends ResultCallback {
    private final FertilizerBuyFragment fragment;

    public LoadMoreCallback(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(Object result) {
        FertiBuyBean bean = (FertiBuyBean) result;
        FertilizerBuyFragment.getItems(fragment).addAll(bean.list);
        FertilizerBuyFragment.getAdapter(fragment).notifyDataSetChanged();
    }

}
