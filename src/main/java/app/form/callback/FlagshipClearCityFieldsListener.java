/*
 * Clears the town level of FlagshipActivity's area form, emptying both the shown text and the
 * stored town id. The city and county values stay as they are.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;

public class FlagshipClearCityFieldsListener extends ActionCallback2 {

    public final FlagshipActivity activity;

    public FlagshipClearCityFieldsListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        FlagshipActivity.getTownText(activity).setText("");
        FlagshipActivity.setTownId(activity, "");
    }
}
