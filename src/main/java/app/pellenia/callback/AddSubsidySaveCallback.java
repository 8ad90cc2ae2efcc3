package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddSubsidyActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

/**
 * Handles the save reply for the subsidy form.
 */
public class AddSubsidySaveCallback extends ResultCallback {
    public final AddSubsidyActivity activity;

    public AddSubsidySaveCallback(AddSubsidyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // On success it sets the application page flag before closing. PelleniaListResult
        // resets that value to null after a non-empty list load.
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status == true) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            activity.finish();
            // Called after finish so the transition applies to leaving this screen.
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            // On failure the screen stays open and shows the server message.
            CommonUtils.showToast(saveBean.message);
        }

    }
}
