/*
 * Copies the picked option's text into the sub-item view. Unlike the province, city, county and
 * town select callbacks, it keeps only the text and stores no id.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 选中
 */
public class RecommendSelectCallback extends ItemActionCallback{

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendSelectCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String option) {
        AddRecommendActivity.getSubItemView(activity).setText(option);
    }
}
