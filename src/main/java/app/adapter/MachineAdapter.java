/*
 * Binds each MachinBean purchase to an item_teasale row, showing the product name and unit from
 * the nested inputInfo, the buy date, quantity with unit, amount, subsidy and years of use. Amount
 * and subsidy go through StringHelper.appendDoubleToView, which fills the view. Quantity and years
 * are built with the builder and set directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.MachinBean;

import java.util.List;

/***
 * 农机装备
 */

public class MachineAdapter extends BaseListAdapter<MachinBean.ListBean> {
    public MachineAdapter(Context context, List<MachinBean.ListBean> items) {
        super(context, items);
    }


    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<MachinBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        // inputInfo must be non-null for every entry, because both productName and unit are read
        // from it.
        tv_name.setText(items.get(position).inputInfo.productName);//名称
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(items.get(position).buyDate);//时间
        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        String content = StringHelper.newBuilder("数量：")
                .append(items.get(position).quantity).append(items.get(position).inputInfo.unit)
                .toString();
        tv_channel.setText(content);//数量
        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("金额："),
                items.get(position).amount,"元",
                tv_salenum);//金额
        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        // Because the layout's ids are reused, governmentSubsidies lands in tv_money and the
        // years-of-use line lands in tv_price.
        StringHelper.appendDoubleToView(StringHelper.newBuilder("补贴："),
                items.get(position).governmentSubsidies,"元",
                tv_money);
        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        String content003 = StringHelper.newBuilder("年限：")
                .append(items.get(position).useYear).append("年").toString();
        tv_price.setText(content003);//年限


    }
}
