/*
 * Records a picked province. The id comes from the bean at the picked position in the province
 * bean list, and the view shows the picked name.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 选中省份
 */
public class RecommendProvinceSelectCallback extends ItemActionCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendProvinceSelectCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String option) {
        // position is valid only while the province bean list still holds the data the picker was
        // built from.
        AddRecommendActivity.setProvinceId(activity, AddRecommendActivity.getProvinceBeans(activity).get(position).id);
        AddRecommendActivity.getProvinceView(activity).setText(option);


    }
}
