/*
 * Clears the city and county choices on AddIndustryActivity, emptying each text view together with
 * its stored code. The province stays as it is.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;

public class IndustryFormResetListener extends ActionCallback2 {
    public final AddIndustryActivity activity;

    public IndustryFormResetListener(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddIndustryActivity.getCityText(activity).setText("");
        AddIndustryActivity.setCityCode(activity, "");
        // The county is cleared along with the city, unlike IndustryFormPartialResetListener,
        // which clears only the county.
        AddIndustryActivity.getCountyText(activity).setText("");
        AddIndustryActivity.setCountyCode(activity, "");
    }
}
