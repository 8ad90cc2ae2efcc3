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
        // An empty message means the user has no record yet: the add screen opens. Otherwise the
        // message is the existing record's id and that record is loaded for editing. A false
        // status does nothing.
        if (savebean.status) {
            if (TextUtils.isEmpty(savebean.message)) {
                owner.startActivityOf(AddTeaMessageActivity.class);//    跳转到添加记录
            } else {
                owner.loadFarmerMessage();
            }
        }
    }
}
