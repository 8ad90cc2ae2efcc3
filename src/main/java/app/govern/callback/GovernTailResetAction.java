/*
 * Clears only the town and village fields of AddGovernActivity, setting each display text and
 * stored id to empty, while the city and county stay as they are.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

public class GovernTailResetAction extends ActionCallback2 {
    public final AddGovernActivity activity;

    public GovernTailResetAction(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddGovernActivity.getTownText(activity).setText("");
        AddGovernActivity.setTownId(activity, "");

        AddGovernActivity.getVillageText(activity).setText("");
        AddGovernActivity.setVillageId(activity, "");
    }
}
