/*
 * When the reply's status is true, stores the role names and then the role ids on the owning
 * ReportFragment. A false status leaves the earlier roles in place.
 */
package app.base;

import com.melvoto.caijixitong.bean.UserTypeBean;

import app.base2.ResultCallback;

public class UserTypeCallback extends ResultCallback {
    public final ReportFragment owner;
    public UserTypeCallback(ReportFragment owner) {
        this.owner = owner;
    }

    @Override public void onSuccess(Object t) {
        UserTypeBean userTypeBean = (UserTypeBean) t;
        if (userTypeBean.status) {
            ReportFragment.setRoleNames(owner, userTypeBean.data.roleNames);
            ReportFragment.setRoleIds(owner, userTypeBean.data.roleIds);
        }
    }
}
