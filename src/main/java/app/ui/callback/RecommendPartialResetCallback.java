package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

/**
 * 推荐领域
 * 上级区域变更回调
 * 清空下级文本和代码
 */
public class RecommendPartialResetCallback extends ActionCallback2 {

	public final AddRecommendActivity activity;

	public RecommendPartialResetCallback(AddRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// County, town and village are cleared with their values, but the province and city are
		// kept, so only the lower levels reset.
		AddRecommendActivity.getCountyView(activity).setText("");
		AddRecommendActivity.setCountyId(activity, "");
		AddRecommendActivity.getTownView(activity).setText("");
		AddRecommendActivity.setTownId(activity, "");
		AddRecommendActivity.getVillageView(activity).setText("");
		AddRecommendActivity.setVillageId(activity, "");
	}

}
