package app.fieldwork;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.WeedBean;

public class WeedLoadCallback extends ResultCallback {
    public final WeedFragment fragment;

    public WeedLoadCallback(WeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Stops the refresh animation first, so it also ends when the count is zero.
        WeedFragment.getRefreshLayout(fragment).finishRefresh();
        WeedBean bean = (WeedBean) result;
        // A zero count only hides the list and leaves items as they were. Otherwise this page
        // replaces items and the app page flag is cleared.
        if (bean.count==0){
            WeedFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        }else {
            WeedFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            WeedFragment.getList(fragment).clear();
            WeedFragment.setALLPAGE(fragment, CommonUtils.getPageCount(bean.count));
            WeedFragment.getList(fragment).addAll(bean.list);
            WeedFragment.getAdapter(fragment).notifyDataSetChanged();
            ((MyApplication)fragment.context.getApplicationContext()).setPageFlag(null);
        }
    }
}
