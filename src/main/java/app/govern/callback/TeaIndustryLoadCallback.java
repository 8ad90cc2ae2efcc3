/*
 * Applies a first-page list response to TeaIndustryActivity, either hiding the refresh layout when
 * the total count is zero or replacing the list, recomputing the page count and refreshing the
 * adapter.
 */
package app.govern.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.IndustryBean;

public class TeaIndustryLoadCallback extends ResultCallback {
    public final TeaIndustryActivity activity;

    public TeaIndustryLoadCallback(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // finishRefresh runs before the count check, so the refresh indicator stops even for an
        // empty result.
        TeaIndustryActivity.getRefreshLayout(activity).finishRefresh();
        final IndustryBean bean = (IndustryBean) data;
        // A zero count hides the layout but leaves the old list and pageCount as they were.
        if (bean.count == 0) {
            TeaIndustryActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            TeaIndustryActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            TeaIndustryActivity.getIndustryList(activity).clear();
            // pageCount comes from CommonUtils.getPageCount on the total count and is what
            // TeaIndustryRefreshListener checks before loading more.
            activity.pageCount = CommonUtils.getPageCount(bean.count);
            TeaIndustryActivity.getIndustryList(activity).addAll(bean.list);
            TeaIndustryActivity.getAdapter(activity).notifyDataSetChanged();
            ((MyApplication) activity.getApplication()).setPageFlag(null);
        }
    }
}
