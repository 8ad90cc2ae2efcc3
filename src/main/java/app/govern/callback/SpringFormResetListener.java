/*
 * Clears the city and county choices on AddSpringActivity, emptying each view along with its
 * stored id. The province is left untouched.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;

public class SpringFormResetListener extends ActionCallback2 {
    public final AddSpringActivity activity;

    public SpringFormResetListener(AddSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddSpringActivity.getCityView(activity).setText("");
        AddSpringActivity.setCityId(activity, "");
        AddSpringActivity.getCountyView(activity).setText("");
        AddSpringActivity.setCountyId(activity, "");
    }
}
