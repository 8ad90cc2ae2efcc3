/*
 * Handles the personal info save response. Success finishes the activity with the pre_in/pre_out
 * transition and, unlike the other save handlers, sets no page flag. Failure shows the server's
 * message as a toast while the screen stays open.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.personactivity.PersonMessageActivity;
import com.melvoto.caijixitong.bean.SaveBean;

public class PersonSaveCallback extends ResultCallback {

    public final PersonMessageActivity activity;

    public PersonSaveCallback(PersonMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status) {
            activity.finish();
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            CommonUtils.showToast(saveBean.message);
        }
    }
}
