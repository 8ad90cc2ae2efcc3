package app.tea.list;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaleBean;

/**
 * This callback handles first-page replies for the sale list.
 */
public class SaleFirstPageCallback extends ResultCallback {
    public final SaleFragment fragment;
    public SaleFirstPageCallback(SaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(Object result) {
        // The spinner ends on every reply. A zero count only hides the list and keeps the old rows
        // and total. A nonzero count replaces the rows, stores the page count and sets the page flag
        // to null.
        SaleFragment.getRefreshLayout(fragment).finishRefresh();
        SaleBean bean = (SaleBean) result;
        if (bean.count == 0) { SaleFragment.getRefreshLayout(fragment).setVisibility(View.GONE); }
        else { SaleFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE); SaleFragment.getItems(fragment).clear(); SaleFragment.setTotalCount(fragment, CommonUtils.getPageCount(bean.count)); SaleFragment.getItems(fragment).addAll(bean.list); SaleFragment.getAdapter(fragment).notifyDataSetChanged(); ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null); }
    }
}
