/*
 * Appends a further page of results to FlagshipActivity's list and tells the adapter to redraw.
 * Unlike FlagshipListCallback, it keeps the existing items and does not check a status flag.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.FlagshipBean;

public class FlagshipAppendCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipAppendCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        FlagshipBean bean = (FlagshipBean) result;
        FlagshipActivity.getItems(activity).addAll(bean.list);
        FlagshipActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
