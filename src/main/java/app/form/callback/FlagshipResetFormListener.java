/*
 * Clears the city, county and town levels of FlagshipActivity's area form, setting each shown text
 * and stored id to the empty string. The province value is left as it is.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;

public class FlagshipResetFormListener extends ActionCallback2 {

    public final FlagshipActivity activity;

    public FlagshipResetFormListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        FlagshipActivity.getCityText(activity).setText("");
        FlagshipActivity.setCityId(activity, "");
        FlagshipActivity.getCountyText(activity).setText("");
        FlagshipActivity.setCountyId(activity, "");
        FlagshipActivity.getTownText(activity).setText("");
        FlagshipActivity.setTownId(activity, "");
    }
}
