/*
 * Records a picked city. The id comes from the bean at the picked position in the city bean list,
 * and the view shows the picked name.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 选中城市
 */
public class RecommendCitySelectCallback extends ItemActionCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendCitySelectCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String option) {
        // position is valid only while the bean list still holds the data the picker was built
        // from, because that list is read by index.
        AddRecommendActivity.setCityId(activity, AddRecommendActivity.getCityBeans(activity).get(position).id);
        AddRecommendActivity.getCityView(activity).setText(option);


    }
}
