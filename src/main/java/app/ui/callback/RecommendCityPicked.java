/*
 * Applies a pick from the area list on the recommend form: the entry's id becomes the village id
 * and the picked text goes to the village view.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 推荐领域
 * 城市回调
 * 1城市代码
 * 2设置文本
 */
public class RecommendCityPicked extends ItemActionCallback {

	public final AddRecommendActivity activity;

	public RecommendCityPicked(AddRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int position, String itemText) {
		AddRecommendActivity.setVillageId(activity, AddRecommendActivity.getAreaList(activity).get(position).id);
		AddRecommendActivity.getVillageView(activity).setText(itemText);
	}

}
