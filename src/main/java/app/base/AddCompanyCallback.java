package app.base;

import android.text.TextUtils;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.SaveBean;

import app.base2.ResultCallback;

public class AddCompanyCallback extends ResultCallback {
    public final ReportFragment owner;
    public AddCompanyCallback(ReportFragment owner) {
        this.owner = owner;
    }

    @Override public void onSuccess(Object t) {
        //收集--》企业保存时走这里；
        SaveBean savebean = (SaveBean) t;
        // A save counts as done only if status is true and message is null or empty. A false
        // status triggers neither navigation nor the failure handler.
        if (savebean.status) {
            if (TextUtils.isEmpty(savebean.message)) {
                ReportFragment.navigateTo(owner, AddcompanyActivity.class);//    跳转到添加企业
            } else {
                ReportFragment.onCompanySaveFailed(owner);
            }
        }
    }
}
