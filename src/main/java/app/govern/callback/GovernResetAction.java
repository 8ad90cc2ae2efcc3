/*
 * Clears the city, county, town and village fields of AddGovernActivity, setting each display text
 * and stored id to the empty string. Of the three reset actions here it clears the most levels.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

public class GovernResetAction extends ActionCallback2 {
    public final AddGovernActivity activity;

    public GovernResetAction(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Each text and its id are cleared together, so what is shown never differs from what
        // would be saved.
        AddGovernActivity.getCityText(activity).setText("");
        AddGovernActivity.setCityId(activity, "");

        AddGovernActivity.getCountyText(activity).setText("");
        AddGovernActivity.setCountyId(activity, "");

        AddGovernActivity.getTownText(activity).setText("");
        AddGovernActivity.setTownId(activity, "");

        AddGovernActivity.getVillageText(activity).setText("");
        AddGovernActivity.setVillageId(activity, "");
    }
}
