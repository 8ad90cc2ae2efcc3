/*
 * Fills item_teasale rows from SaleBean.ListBean records: the enterprise name from companyInfo,
 * the year with a suffix, the product type, the sale price and the sale amount. companyInfo must
 * be non-null on every row. The two money fields go through StringHelper.appendDoubleToView with a
 * label builder, a unit and the view, and the rest is set as text.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaleBean;

import java.util.List;

public class SaleAdapter extends BaseListAdapter<SaleBean.ListBean> {
    public SaleAdapter(Context context, List<SaleBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<SaleBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).companyInfo.enterpriseName);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).year+"年");

        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        tv_salenum.setText(StringHelper.newBuilder("产品类型：").append(dataList.get(position).productType).toString());

        // R.id.tv_money gets the price and R.id.tv_price gets the sale amount. The ids, not the
        // local names, decide which view shows which value.
        TextView tv_price = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("价格："), dataList.get(position).salePrice,"元", tv_price);

        TextView tv_money = (TextView) holder.findView(R.id.tv_price);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("销售额："), dataList.get(position).saleMoney,"万元", tv_money);

    }
}
