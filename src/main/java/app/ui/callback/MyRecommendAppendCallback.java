/*
 * Appends one further page of recommendations to the list and refreshes the adapter. It neither
 * clears the list nor checks the count.
 */
package app.ui.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.bean.SupplyBean;

public class MyRecommendAppendCallback extends ResultCallback {
    public final MyRecommendActivity activity;

    public MyRecommendAppendCallback(MyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        SupplyBean bean = (SupplyBean) response;
        // The items are added to the end, so pages arrive in request order only if responses
        // return in that order.
        MyRecommendActivity.getItems(activity).addAll(bean.listGqts.list);
        MyRecommendActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
