/*
 * Parses the response text with GsonHolder into a HeadBean and stores its path in the activity's
 * photoUrl, replacing any earlier value.
 */
package app.form.callback;

import app.base2.StringCallback2;
import app.net.GsonHolder;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.HeadBean;

public class HeadPathCallback extends StringCallback2 {

    public final AddShopActivity activity;

    public HeadPathCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String t) {
        HeadBean bean = GsonHolder.fromJson(t, HeadBean.class);
        activity.photoUrl = bean.path;
    }
}
