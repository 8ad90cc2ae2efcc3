/*
 * Clears only the town of PelleniaListActivity, emptying its text and setting its id to an empty
 * string; city and county stay as chosen.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;

public class PelleniaClearVillageFields extends ActionCallback2 {

    public final PelleniaListActivity activity;

    public PelleniaClearVillageFields(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onAction() {
        PelleniaListActivity.getTownView(activity).setText("");
        PelleniaListActivity.setTownId(activity, "");
    }

}
