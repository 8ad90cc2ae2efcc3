/*
 * Applies a first-page OtherBean response to FieldWorkFragment. It always stops the refresh
 * animation and hides the list when the server count is zero. Otherwise it replaces the rows,
 * records the page total and clears the application page flag.
 */
package app.fieldwork;

import android.view.View;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.OtherBean;

import app.base2.ResultCallback;

public class WeedRefreshCallback extends ResultCallback<OtherBean> {
    private final FieldWorkFragment fragment;

    public WeedRefreshCallback(FieldWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OtherBean result) {
        FieldWorkFragment.getRefreshLayout(fragment).finishRefresh();
        // With zero results the previous rows are not cleared; they are only hidden.
        if (result.count == 0) {
            FieldWorkFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
            return;
        }
        FieldWorkFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
        // Clearing before adding makes a reload replace the rows rather than append to them.
        FieldWorkFragment.getItems(fragment).clear();
        FieldWorkFragment.setTotalCount(fragment, CommonUtils.getPageCount(result.count));
        FieldWorkFragment.getItems(fragment).addAll(result.list);
        FieldWorkFragment.getAdapter(fragment).notifyDataSetChanged();
        ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null);
    }
}
