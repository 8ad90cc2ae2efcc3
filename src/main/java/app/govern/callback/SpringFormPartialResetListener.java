/*
 * Clears only the county choice on AddSpringActivity, emptying the county view and the county id
 * together; city and province are left alone.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;

public class SpringFormPartialResetListener extends ActionCallback2 {
    public final AddSpringActivity activity;

    public SpringFormPartialResetListener(AddSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddSpringActivity.getCountyView(activity).setText("");
        AddSpringActivity.setCountyId(activity, "");
    }
}
