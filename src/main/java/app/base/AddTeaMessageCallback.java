package app.base;

import android.text.TextUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.bean.SaveBean;

import app.base2.ResultCallback;

/**
 * The same save rule applies to tea growers as to companies.
 */
public class AddTeaMessageCallback extends ResultCallback {
    public final ReportFragment owner;
    public AddTeaMessageCallback(ReportFragment owner) {
        this.owner = owner;
    }

    @Override public void onSuccess(Object t) {
        //茶农：保存；
        SaveBean savebean = (SaveBean) t;
        // A save counts as done only if status is true and message is null or empty. A false
        // status triggers neither navigation nor the failure handler.
        if (savebean.status) {
            if (TextUtils.isEmpty(savebean.message)) {
                ReportFragment.navigateTo(owner, AddTeaMessageActivity.class);//    跳转到添加记录
            } else {
                ReportFragment.onTeaSaveFailed(owner);
            }
        }
    }
}
