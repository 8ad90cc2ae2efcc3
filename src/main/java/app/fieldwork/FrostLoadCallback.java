package app.fieldwork;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FrostBean;

public class FrostLoadCallback extends ResultCallback {
    public final FrostFragment fragment;

    public FrostLoadCallback(FrostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Stops the refresh animation first, so it also ends when the count is zero.
        fragment.refreshLayout.finishRefresh();
        FrostBean bean = (FrostBean) result;
        // A zero count only hides the list and leaves items as they were. Otherwise this page
        // replaces items and the app page flag is cleared.
        if (bean.count==0){
            fragment.refreshLayout.setVisibility(View.GONE);
        }else {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.items.clear();
            fragment.totalCount= CommonUtils.getPageCount(bean.count);
            fragment.items.addAll(bean.list);
            fragment.adapter.notifyDataSetChanged();
            ((MyApplication)fragment.context.getApplicationContext()).setPageFlag(null);
        }
    }
}
