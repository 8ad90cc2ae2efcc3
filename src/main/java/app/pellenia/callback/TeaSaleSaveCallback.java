package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaSaleActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

/**
 * Handles the save reply. On success it sets the page flag and closes the screen; otherwise
 * it shows the message.
 */
public class TeaSaleSaveCallback extends ResultCallback {
	public final AddTeaSaleActivity activity;
	public TeaSaleSaveCallback(AddTeaSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		SaveBean data = (SaveBean) obj;
		if (data.status) {
			((MyApplication) activity.getApplication()).setPageFlag("成功");
			activity.finish();
			// overridePendingTransition must follow finish() directly for the exit animation to
			// apply.
			activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
		} else {
			// On failure the activity stays open, so the entered data is kept.
			CommonUtils.showToast(data.message);
		}
	}
}
