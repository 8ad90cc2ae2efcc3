/*
 * Handles the reply to saving the AddTeaMessageActivity form: with a true status it sets the
 * application page flag, stores the reply's message as the activity's user id and moves to
 * TeaMessagesActivity; otherwise it shows that message in a toast.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.TeaMessagesActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class AddTeaMessageSaveCallback extends ResultCallback {
    public final AddTeaMessageActivity activity;

    public AddTeaMessageSaveCallback(AddTeaMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status == true) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            // On success the message field carries the value kept as the user id, not text for
            // display.
            AddTeaMessageActivity.setUserId(activity, saveBean.message);
            activity.navigateTo(TeaMessagesActivity.class);
        } else {
            CommonUtils.showToast(saveBean.message);
        }


    }
}
