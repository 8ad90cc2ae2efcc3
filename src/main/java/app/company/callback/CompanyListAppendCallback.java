/*
 * Appends the next page of companies from a CompanyBean response to the activity's list and
 * redraws the adapter. Unlike the full load, it neither clears the list nor checks the count.
 */
package app.company.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.bean.CompanyBean;

public class CompanyListAppendCallback extends ResultCallback {
    public final CompanyListActivity activity;

    public CompanyListAppendCallback(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CompanyBean companyBean = (CompanyBean) data;
        CompanyListActivity.getCompanies(activity).addAll(companyBean.list);
        CompanyListActivity.getListAdapter(activity).notifyDataSetChanged();
    }
}
