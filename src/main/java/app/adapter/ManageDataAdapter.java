/*
 * Binds each ManageDataBean record to an item_teasale row, showing the enterprise name from the
 * nested companyInfo, the year with a 年 suffix, then output, production, sales volume and sales
 * value. Each of the four numeric lines passes through StringHelper.appendDoubleToView with a
 * label and a unit: 万元 for the money values and 吨 for the quantities.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ManageDataBean;

import java.util.List;

public class ManageDataAdapter extends BaseListAdapter<ManageDataBean.ListBean> {

    public ManageDataAdapter(Context context, List<ManageDataBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<ManageDataBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        // companyInfo must be non-null for every record, or reading enterpriseName throws.
        tv_name.setText(items.get(position).companyInfo.enterpriseName);//企业名称
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        // Concatenating with 年 hands setText a String, so the year is never taken as a resource
        // id.
        tv_time.setText(items.get(position).year+"年");//年

        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("企业产值："),
                items.get(position).output,"万元",
                tv_channel);
        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("生产量："),
                items.get(position).annualProduct,"吨",
                tv_salenum);
        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("销售量："),
                items.get(position).annualSale,"吨",
                tv_money);
        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("销售额："),
                items.get(position).saleMoney,"万元",
                tv_price);

    }
}
