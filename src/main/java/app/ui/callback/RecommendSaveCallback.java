package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

/**
 * 推荐领域
 * 【保存】接口回调
 * 保存成功后结束此页
 */
public class RecommendSaveCallback extends ResultCallback {

	public final AddRecommendActivity activity;

	public RecommendSaveCallback(AddRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		SaveBean bean = (SaveBean) data;
		// setPageFlag gets "成功" before finish(). On failure the page stays open and bean.message
		// goes to CommonUtils.showToast.
		if (bean.status == true) {
			((MyApplication) activity.getApplication()).setPageFlag("成功");
			activity.finish();
		} else {
			CommonUtils.showToast(bean.message);
		}
	}
}
