package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

/**
 * 消费者领域
 * 新增消费者（保存接口回调）
 * 信息保存后
 * 结束此页
 */
public class ConsumerSaveCallback extends ResultCallback {

	public final AddConsumerActivity activity;

	public ConsumerSaveCallback(AddConsumerActivity activity) {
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
