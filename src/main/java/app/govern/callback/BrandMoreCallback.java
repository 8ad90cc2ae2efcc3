/*
 * Appends a further page of brands to TeaBrandActivity's items and redraws the list. Unlike
 * BrandListCallback, it does not clear the items, check the count or touch the refresh layout.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.bean.BrandBean;

public class BrandMoreCallback extends ResultCallback {
    public final TeaBrandActivity activity;

    public BrandMoreCallback(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BrandBean bean1 = (BrandBean) o;
        TeaBrandActivity.getItems(activity).addAll(bean1.list);
        TeaBrandActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
