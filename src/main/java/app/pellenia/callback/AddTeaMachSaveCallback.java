/*
 * Handles the reply to a save from AddTeaMachActivity: a true status sets the application page
 * flag and finishes the activity, and a false status keeps the screen open and shows the reply's
 * message in a toast.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMachActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class AddTeaMachSaveCallback extends ResultCallback {
    public final AddTeaMachActivity activity;

    public AddTeaMachSaveCallback(AddTeaMachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status == true) {

            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            // finish is called before overridePendingTransition, which sets the pre_in and pre_out
            // animations used for this closing.
            activity.finish();
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            CommonUtils.showToast(saveBean.message);
        }
    }
}
