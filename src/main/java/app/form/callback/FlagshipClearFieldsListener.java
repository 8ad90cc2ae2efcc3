/*
 * Clears the county and town levels of FlagshipActivity's area form, setting each shown text and
 * stored id to the empty string. The province and city values are not touched.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;

public class FlagshipClearFieldsListener extends ActionCallback2 {

    public final FlagshipActivity activity;

    public FlagshipClearFieldsListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        FlagshipActivity.getCountyText(activity).setText("");
        FlagshipActivity.setCountyId(activity, "");
        FlagshipActivity.getTownText(activity).setText("");
        FlagshipActivity.setTownId(activity, "");
    }
}
