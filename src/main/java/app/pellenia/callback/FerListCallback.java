/*
 * Replaces the fertilizer list with a fresh result: it ends the pull-to-refresh state, hides the
 * list when the server reports no records, and otherwise swaps in the rows and stores the page
 * count for later paging.
 */
package app.pellenia.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.bean.FertilizerBean;

public class FerListCallback extends ResultCallback {
    public final FerListActivity activity;

    public FerListCallback(FerListActivity ferListActivity) {
        this.activity = ferListActivity;
    }

    @Override
    public void onSuccess(Object response) {
        // finishRefresh runs first, so the refresh state ends on both the empty path and the
        // filled path.
        FerListActivity.getRefreshLayout(this.activity).finishRefresh();
        FertilizerBean fertilizerBean = (FertilizerBean) response;
        if (fertilizerBean.count == 0) {
            FerListActivity.getRefreshLayout(this.activity).setVisibility(View.GONE);
            return;
        }
        FerListActivity.getRefreshLayout(this.activity).setVisibility(View.VISIBLE);
        FerListActivity.getFertilizerList(this.activity).clear();
        // The page count comes from the total count, not from the rows in this response.
        FerListActivity.setPageCount(this.activity, CommonUtils.getPageCount(fertilizerBean.count));
        FerListActivity.getFertilizerList(this.activity).addAll(fertilizerBean.list);
        FerListActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
