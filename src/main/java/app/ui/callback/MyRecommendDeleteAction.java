/*
 * Runs a deferred delete by passing the stored value to the activity's deleteItem when onDone
 * fires.
 */
package app.ui.callback;

import app.base2.VoidCallback;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;

public class MyRecommendDeleteAction extends VoidCallback {
    public final MyRecommendActivity activity;
    public final String value;

    public MyRecommendDeleteAction(MyRecommendActivity activity, String value) {
        this.activity = activity;
        // The value is kept from construction and passed to deleteItem unchanged.
        this.value = value;
    }

    @Override
    public void onDone() {
        MyRecommendActivity.deleteItem(activity, value);
    }
}
