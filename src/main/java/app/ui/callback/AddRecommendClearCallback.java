package app.ui.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * Clears only the village, view and value, and keeps the town choice.
 */
public class AddRecommendClearCallback extends ActionCallback2 {
    public final AddRecommendActivity activity;

    public AddRecommendClearCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddRecommendActivity.getVillageView(activity).setText("");
        AddRecommendActivity.setVillageId(activity, "");
    }
}
