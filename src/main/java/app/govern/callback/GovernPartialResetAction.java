/*
 * Clears the county, town and village fields of AddGovernActivity, setting each display text and
 * stored id to empty but keeping the city. GovernResetAction also clears the city, and
 * GovernTailResetAction keeps the county.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

public class GovernPartialResetAction extends ActionCallback2 {
    public final AddGovernActivity activity;

    public GovernPartialResetAction(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddGovernActivity.getCountyText(activity).setText("");
        AddGovernActivity.setCountyId(activity, "");

        AddGovernActivity.getTownText(activity).setText("");
        AddGovernActivity.setTownId(activity, "");

        AddGovernActivity.getVillageText(activity).setText("");
        AddGovernActivity.setVillageId(activity, "");
    }
}
