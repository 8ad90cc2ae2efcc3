/*
 * Records a picked county. The id comes from the bean at the picked position in the county bean
 * list, and the view shows the picked name.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 选中区县
 */
public class RecommendCountySelectCallback extends ItemActionCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendCountySelectCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String option) {
        // position is valid only while the county bean list still holds the data the picker was
        // built from.
        AddRecommendActivity.setCountyId(activity, AddRecommendActivity.getCountyBeans(activity).get(position).id);
        AddRecommendActivity.getCountyView(activity).setText(option);


    }
}
