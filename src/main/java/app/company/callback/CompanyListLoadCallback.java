/*
 * Handles a full reload of the company list. It ends the refresh animation, then either hides the
 * refresh layout on a zero count, or replaces the entries, records the page count, redraws the
 * adapter and clears the application's page flag.
 */
package app.company.callback;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.CompanyBean;

public class CompanyListLoadCallback extends ResultCallback {
    public final CompanyListActivity activity;

    public CompanyListLoadCallback(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The refresh indicator stops first, whatever the response holds.
        CompanyListActivity.getRefreshLayout(activity).finishRefresh();
        CompanyBean companyBean = (CompanyBean) data;
        // A zero count hides the list area but keeps the old entries and totalCount.
        if (companyBean.count == 0) {
            CompanyListActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            CompanyListActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            CompanyListActivity.getCompanies(activity).clear();
            // totalCount holds a page count, not an item count, because CommonUtils.getPageCount
            // derives it. CompanyLoadMoreListener compares page numbers against it.
            activity.totalCount = CommonUtils.getPageCount(companyBean.count);
            CompanyListActivity.getCompanies(activity).addAll(companyBean.list);
            CompanyListActivity.getListAdapter(activity).notifyDataSetChanged();
            ((MyApplication) activity.getApplication()).setPageFlag(null);
        }
    }
}
