/*
 * Resets city, county and town on PelleniaListActivity, emptying the text of each view and setting
 * each id to an empty string; this screen has no village level to reset.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;

public class PelleniaClearAllFields extends ActionCallback2 {

    public final PelleniaListActivity activity;

    public PelleniaClearAllFields(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onAction() {
        PelleniaListActivity.getCityView(activity).setText("");
        PelleniaListActivity.setCityId(activity, "");

        PelleniaListActivity.getCountyView(activity).setText("");
        PelleniaListActivity.setCountyId(activity, "");

        PelleniaListActivity.getTownView(activity).setText("");
        PelleniaListActivity.setTownId(activity, "");
    }
}
