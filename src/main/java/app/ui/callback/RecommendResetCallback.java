package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 推荐领域
 * 重置回调
 * 清空文本和代码
 */
public class RecommendResetCallback extends ActionCallback2 {

	public final AddRecommendActivity activity;

	public RecommendResetCallback(AddRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// Every level below the province is cleared: city, county, town and village, each text
		// together with its stored value, so none survives a reset.
		AddRecommendActivity.getCityView(activity).setText("");
		AddRecommendActivity.setCityId(activity, "");
		AddRecommendActivity.getCountyView(activity).setText("");
		AddRecommendActivity.setCountyId(activity, "");
		AddRecommendActivity.getTownView(activity).setText("");
		AddRecommendActivity.setTownId(activity, "");
		AddRecommendActivity.getVillageView(activity).setText("");
		AddRecommendActivity.setVillageId(activity, "");
	}

}
