/*
 * Handles the reply to saving an other-work record: on success it sets a page flag on the
 * application object, closes this screen and applies the return animation.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddOtherActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class OtherSaveCallback extends ResultCallback {
    public final AddOtherActivity activity;

    public OtherSaveCallback(AddOtherActivity addOtherActivity) {
        this.activity = addOtherActivity;
    }

    @Override
    public void onSuccess(Object response) {
        SaveBean saveBean = (SaveBean) response;
        if (saveBean.status) {
            ((MyApplication) this.activity.getApplication()).setPageFlag("成功");
            // The flag is stored on MyApplication before finish, so it stays readable after this
            // activity closes; the transition call after finish sets the closing animation.
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
            return;
        }
        // On failure the screen stays open and the server message is passed to CommonUtils.showToast.
        CommonUtils.showToast(saveBean.message);
    }
}
