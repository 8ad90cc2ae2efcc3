/*
 * Empties the sub-item text view on AddRecommendActivity; only the view's text changes, not any
 * stored list.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 清除
 */
public class RecommendClearCallback extends ActionCallback2 {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendClearCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddRecommendActivity.getSubItemView(activity).setText("");
    }
}
