/*
 * Records a picked town. The id comes from the bean at the picked position in the town bean list,
 * and the view shows the picked name.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 选中乡镇
 */
public class RecommendTownSelectCallback extends ItemActionCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendTownSelectCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String option) {
        // position is valid only while the town bean list still holds the data the picker was
        // built from.
        AddRecommendActivity.setTownId(activity, AddRecommendActivity.getTownBeans(activity).get(position).id);
        AddRecommendActivity.getTownView(activity).setText(option);


    }
}
