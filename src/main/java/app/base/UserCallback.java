/*
 * On a successful reply, copies the reported user type into the owning ReportFragment. A false
 * status keeps whatever type was stored before.
 */
package app.base;

import com.melvoto.caijixitong.bean.UserBean;

import app.base2.ResultCallback;

public class UserCallback extends ResultCallback {
    public final ReportFragment owner;
    public UserCallback(ReportFragment owner) {
        this.owner = owner;
    }

    @Override public void onSuccess(Object t) {
        UserBean userBean = (UserBean) t;
        if (userBean.status) {
            ReportFragment.setUserType(owner, userBean.userType);
        }
    }
}
