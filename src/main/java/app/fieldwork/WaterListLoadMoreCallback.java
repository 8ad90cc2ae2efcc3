/*
 * Appends the WaterBean records of a further page to WaterFragment's item list and redraws the
 * adapter. It keeps earlier rows and does not look at count.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.WaterBean;

import app.base2.ResultCallback;

public class WaterListLoadMoreCallback extends ResultCallback {
    public final WaterFragment fragment;

    public WaterListLoadMoreCallback(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override public void onSuccess(Object result) {
        WaterBean waterBean = (WaterBean) result;
        WaterFragment.getItems(fragment).addAll(waterBean.list);
        WaterFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
