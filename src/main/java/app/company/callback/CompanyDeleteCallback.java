/*
 * Handles the server reply to a company delete. When the DeleteBean status is true, the company
 * list is reloaded through invokeReloadCompanies. A false status leaves the screen unchanged.
 */
package app.company.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class CompanyDeleteCallback extends ResultCallback {
    public final CompanyListActivity activity;

    public CompanyDeleteCallback(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        DeleteBean companyBean = (DeleteBean) data;
        if (companyBean.status) {
            CompanyListActivity.invokeReloadCompanies(activity);
        }
    }
}
