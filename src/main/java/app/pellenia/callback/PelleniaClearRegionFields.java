/*
 * Clears county and town on PelleniaListActivity, both text and id, while the city choice stays,
 * so no lower choice from an earlier pick remains.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;

public class PelleniaClearRegionFields extends ActionCallback2 {

    public final PelleniaListActivity activity;

    public PelleniaClearRegionFields(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onAction() {
        PelleniaListActivity.getCountyView(activity).setText("");
        PelleniaListActivity.setCountyId(activity, "");
        PelleniaListActivity.getTownView(activity).setText("");
        PelleniaListActivity.setTownId(activity, "");
    }

}
