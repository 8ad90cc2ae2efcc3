/*
 * Applies a first-page brand list result to TeaBrandActivity, replacing its items rather than
 * appending to them.
 */
package app.govern.callback;

import android.view.View;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.BrandBean;
import common.util.CommonUtils;

public class BrandListCallback extends ResultCallback {
    public final TeaBrandActivity activity;

    public BrandListCallback(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The refresh indicator is stopped before the count check, so it ends even when the result
        // is empty.
        TeaBrandActivity.getRefreshLayout(activity).finishRefresh();
        BrandBean bean = (BrandBean) o;
        // A zero count hides the whole list and leaves the old items in place.
        if (bean.count == 0) {
            TeaBrandActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            TeaBrandActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);

            TeaBrandActivity.getItems(activity).clear();
            // totalCount holds the page count from CommonUtils.getPageCount, which
            // BrandLoadMoreListener checks before it loads another page.
            activity.totalCount = CommonUtils.getPageCount(bean.count);
            TeaBrandActivity.getItems(activity).addAll(bean.list);
            TeaBrandActivity.getAdapter(activity).notifyDataSetChanged();
            ((MyApplication) activity.getApplication()).setPageFlag(null);
        }
    }
}
