/*
 * Handles a first-page list response. It replaces the items with the returned list and stores the
 * page total from getPageCount on the activity, where load-more reads it. It also clears the
 * application page flag that the save callback sets on success.
 */
package app.weltanor.form;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.CoprativeBean;

public class CoprativeListLoadCallback extends ResultCallback {

    public CoprativeListLoadCallback(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onSuccess(Object data) {
        // finishRefresh runs before the count check, so the pull-to-refresh indicator stops even
        // when nothing came back.
        CoprativeListActivity.getRefreshLayout(activity).finishRefresh();

        CoprativeBean bean = (CoprativeBean) data;
        // A zero count hides the list area and leaves the items, totalPages and the page flag as
        // they were.
        if (bean.count == 0) {

            CoprativeListActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            CoprativeListActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            CoprativeListActivity.getItems(activity).clear();
            int total =
                    CommonUtils.getPageCount(bean.count);
            activity.totalPages = total;
            CoprativeListActivity.getItems(activity).addAll(bean.list);
            CoprativeListActivity.getAdapter(activity).notifyDataSetChanged();
            ((MyApplication) activity.getApplication()).setPageFlag(null);
        }
    }
}
