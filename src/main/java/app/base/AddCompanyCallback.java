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
        // An empty message means the user has no record yet: the add screen opens. Otherwise the
        // message is the existing record's id and that record is loaded for editing. A false
        // status does nothing.
        if (savebean.status) {
            if (TextUtils.isEmpty(savebean.message)) {
                owner.startActivityOf(AddcompanyActivity.class);//    跳转到添加企业
            } else {
                owner.loadCompanyMessage();
            }
        }
    }
}
