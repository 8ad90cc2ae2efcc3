package app.tea.list;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.ProductBean;

/**
 * This callback handles replies to both initData and requestFirstPage.
 */
public class ProductFirstPageCallback extends ResultCallback {
    public final ProductFragment fragment;
    public ProductFirstPageCallback(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(Object result) {
        // The spinner ends on every reply. A zero count only hides the list, while a nonzero one
        // replaces the rows, sets total in pages and sets the page flag to null.
        fragment.refreshLayout.finishRefresh();
        ProductBean bean = (ProductBean) result;
        if (bean.count == 0) { fragment.refreshLayout.setVisibility(View.GONE); }
        else { fragment.refreshLayout.setVisibility(View.VISIBLE); fragment.items.clear(); fragment.total = CommonUtils.getPageCount(bean.count); fragment.items.addAll(bean.list); fragment.adapter.notifyDataSetChanged(); ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null); }
    }
}
