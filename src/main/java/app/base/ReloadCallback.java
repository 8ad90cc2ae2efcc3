/*
 * Handles the page-1 reply from initData and restore. It stops the refresh animation, hides the
 * list when count is 0, and otherwise replaces the items, stores the page count and clears the
 * application page flag.
 */
package app.base;

import android.view.View;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DatasBean;

import app.base2.ResultCallback;

/**
 * 重新加载的回调
 */
public class ReloadCallback extends ResultCallback {
    public final CheckFragment fragment;

    public ReloadCallback(CheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        // Called before the count check, so the refresh animation also stops when the result is
        // empty.
        CheckFragment.getRefreshLayout(this.fragment).finishRefresh();
        //获取数据
        DatasBean m = (DatasBean) t;
        // An empty result hides the list but keeps the old items and leaves the page flag as it
        // is.
        if (m.count == 0) {
            CheckFragment.getRefreshLayout(this.fragment).setVisibility(View.GONE);
        } else {
            CheckFragment.getRefreshLayout(this.fragment).setVisibility(View.VISIBLE);
            //清除之前数据
            CheckFragment.getItems(this.fragment).clear();
            // Stores the page count from getPageCount(m.count), which LoadMoreListener later
            // compares with pageNo.
            CheckFragment.setTotalCount(this.fragment, CommonUtils.getPageCount(m.count));
            //给items设置数据
            CheckFragment.getItems(this.fragment).addAll(m.list);
            CheckFragment.getAdapter(this.fragment).notifyDataSetChanged();
            //网络请求完即可将Account置null
            ((MyApplication) this.fragment.context.getApplicationContext()).setPageFlag(null);
        }
    }
}
