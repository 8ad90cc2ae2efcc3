package app.fieldwork;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.PickBean;

import app.base2.ResultCallback;

import common.util.CommonUtils;

public class PickListCallback extends ResultCallback {
    public final PickFragment fragment;

    public PickListCallback(PickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The spinner is stopped before the count check, so it also ends when the result is empty.
        PickFragment.getRefreshLayout(fragment).finishRefresh();
        PickBean pickBean = (PickBean) data;
        // A count of zero hides the list but leaves the old items in place. A non-zero count
        // replaces the items, sets total pages from the count and clears the page flag that
        // triggers a reload on resume.
        if (pickBean.count!=0) {
            PickFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            PickFragment.getItems(fragment).clear();
            PickFragment.setTotalPages(fragment, CommonUtils.getPageCount(pickBean.count));
            PickFragment.getItems(fragment).addAll(pickBean.list);
            PickFragment.getAdapter(fragment).notifyDataSetChanged();
            MyApplication app2 = (MyApplication) this.fragment.context.getApplicationContext();
            app2.setPageFlag(null);
        } else {
            PickFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        }
    }
}
