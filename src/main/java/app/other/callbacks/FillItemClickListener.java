/*
 * Routes a tapped item in FillActivity to a screen by its label. Each of three fixed label strings
 * opens TeaSpringActivity, TeaIndustryActivity or TeaBrandActivity through
 * FillActivity.openActivity.
 */
package app.other.callbacks;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.activity.otheractivity.FillActivity;

public class FillItemClickListener extends ItemActionCallback {
    public final FillActivity activity;
    
    @java.lang.Override()
    public void onItemAction(int position, java.lang.String value) {
        // Matching is by exact text. A label that matches none of the three opens nothing, and
        // value must not be null, since equals is called on it.
        if (value.equals("\u6625\u8336\u4ea7\u9500")) {
            FillActivity.openActivity(activity, TeaSpringActivity.class);
        } else if (value.equals("\u4e2d\u56fd\u8336\u4ea7\u4e1a\u53d1\u5c55")) {
            FillActivity.openActivity(activity, TeaIndustryActivity.class);
        } else if (value.equals("\u516c\u5171\u54c1\u724c\u4e0e\u5730\u7406\u6807\u5fd7")) {
            FillActivity.openActivity(activity, TeaBrandActivity.class);
        }
    }
    
    public FillItemClickListener(FillActivity activity) {
        super();
        this.activity = activity;
    }
}
