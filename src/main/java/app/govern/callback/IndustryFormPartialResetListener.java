/*
 * Clears only the county choice on AddIndustryActivity, emptying both the county text and the
 * county code so the two cannot disagree, while city and province stay as they are.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;

public class IndustryFormPartialResetListener extends ActionCallback2 {
    public final AddIndustryActivity activity;

    public IndustryFormPartialResetListener(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddIndustryActivity.getCountyText(activity).setText("");
        AddIndustryActivity.setCountyCode(activity, "");
    }
}
