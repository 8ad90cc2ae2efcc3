/*
 * Loads the first page of FlagshipActivity's list. It stops the refresh indicator and hides the
 * list when the count is zero. Otherwise it replaces the items, records the page count and
 * redraws. FlagshipLoadMoreListener compares its page number against the totalPages set here.
 */
package app.form.callback;

import android.view.View;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FlagshipBean;

public class FlagshipListCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipListCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // This runs before the count check, so the indicator stops in both branches.
        FlagshipActivity.getRefreshLayout(activity).finishRefresh();
        FlagshipBean bean = (FlagshipBean) result;
        if (bean.count == 0) {
            // An empty result hides the layout but keeps the old items and the old totalPages.
            FlagshipActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            FlagshipActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            FlagshipActivity.getItems(activity).clear();
            activity.totalPages = CommonUtils.getPageCount(bean.count);
            FlagshipActivity.getItems(activity).addAll(bean.list);
            FlagshipActivity.getAdapter(activity).notifyDataSetChanged();
            
            MyApplication app = (MyApplication) activity.getApplication();
            // The page flag is reset to null after a non-empty load. AddShopSaveCallback sets it to a
            // non-null value.
            app.setPageFlag(null);
        }
    }
}
