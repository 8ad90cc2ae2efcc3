/*
 * Fills the personal info screen from the user data response: the name, mobile number, sex and
 * address go into their fields, and the user id is stored on the activity. When the status is
 * false, nothing on the screen changes.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.PersonMessageActivity;
import com.melvoto.caijixitong.bean.UserDataBean;

public class PersonInfoCallback extends ResultCallback {

    public final PersonMessageActivity activity;

    public PersonInfoCallback(PersonMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        UserDataBean userDataBean = (UserDataBean) result;
        if (userDataBean.status) {
            String account = userDataBean.data.name;
            activity.account_et.setText(account);
            String phone = userDataBean.data.mobile;
            activity.phone_et.setText(phone);
            activity.userId = userDataBean.data.id;
            String sex = userDataBean.data.sex;
            PersonMessageActivity.getSexEdit(activity).setText(sex);
            String address = userDataBean.data.address;
            activity.address_et.setText(address);
        }
    }
}
