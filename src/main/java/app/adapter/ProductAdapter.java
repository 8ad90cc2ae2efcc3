/*
 * Shows yearly cost records of an enterprise as item_teasale rows, with the enterprise name, the
 * year and three costs in 万元.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProductBean;

import java.util.List;

public class ProductAdapter extends BaseListAdapter<ProductBean.ListBean> {
    public ProductAdapter(Context context, List<ProductBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    /**
     * companyInfo must be non-null, since enterpriseName is read through it; year is shown with a
     * 年 suffix.
     */
    @Override
    public void bindView(ViewHolder holder, List<ProductBean.ListBean> datas, int position) {
        ((TextView) holder.findView(R.id.tv_name)).setText(datas.get(position).companyInfo.enterpriseName);
        ((TextView) holder.findView(R.id.tv_time)).setText(datas.get(position).year+"年");
        // Each cost is joined to a 万元 unit, so a landCost of 5 reads 土地成本：5万元; tv_money and
        // tv_price hold the production and labour costs.
        TextView tvLand = (TextView) holder.findView(R.id.tv_salenum);
        tvLand.setText("土地成本：" + datas.get(position).landCost + "万元");
        TextView tvProduct = (TextView) holder.findView(R.id.tv_money);
        tvProduct.setText("生产成本：" + datas.get(position).productCost + "万元");
        TextView tvLabour = (TextView) holder.findView(R.id.tv_price);
        tvLabour.setText("人工成本：" + datas.get(position).laborCost + "万元");
    }
}
