/*
 * Clears the town and village on the recommend form, both the displayed text and the stored ids.
 */
package app.ui.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

public class AddRecommendResetCallback extends ActionCallback2 {
    public final AddRecommendActivity activity;

    public AddRecommendResetCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddRecommendActivity.getTownView(activity).setText("");
        AddRecommendActivity.setTownId(activity, "");
        // The village is cleared along with the town, so that no village choice stays attached to
        // a town that is no longer selected.
        AddRecommendActivity.getVillageView(activity).setText("");
        AddRecommendActivity.setVillageId(activity, "");
    }
}
