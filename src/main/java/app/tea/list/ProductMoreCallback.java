/*
 * Appends a later page's rows to the fragment's list and redraws. Unlike the first-page callback,
 * it neither clears rows nor touches total, visibility or the spinner.
 */
package app.tea.list;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProductBean;

public class ProductMoreCallback extends ResultCallback {
    public final ProductFragment fragment;
    public ProductMoreCallback(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(Object result) {
        ProductBean bean = (ProductBean) result;
        fragment.items.addAll(bean.list);
        fragment.adapter.notifyDataSetChanged();
    }
}
