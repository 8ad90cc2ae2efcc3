/*
 * Appends one more page of results to the existing items, without clearing them, and refreshes the
 * adapter. Unlike the first-page load, it does not check count, touch the refresh layout or change
 * the page total.
 */
package app.weltanor.form;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.bean.CoprativeBean;

public class CoprativeListAppendCallback extends ResultCallback {

    public CoprativeListAppendCallback(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onSuccess(Object data) {
        CoprativeBean bean = (CoprativeBean) data;
        CoprativeListActivity.getItems(activity).addAll(bean.list);
        CoprativeListActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
