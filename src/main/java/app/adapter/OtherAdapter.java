/*
 * Shows work records as item_teasale rows, putting project and workTime in the name and time views
 * and four labeled figures with units in the remaining views.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.OtherBean;

import java.util.List;

public class OtherAdapter extends BaseListAdapter<OtherBean.ListBean> {

    public OtherAdapter(Context context, List<OtherBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView() {
        // Same layout as MarketAdapter, but this adapter also fills tv_channel and tv_money.
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<OtherBean.ListBean> datas, int position) {
        ((TextView) holder.findView(R.id.tv_name)).setText(datas.get(position).project);
        ((TextView) holder.findView(R.id.tv_time)).setText(datas.get(position).workTime);
        TextView tvNum = (TextView) holder.findView(R.id.tv_channel);
        tvNum.setText("家庭用工：" + datas.get(position).familyLabor + "人");
        ((TextView) holder.findView(R.id.tv_salenum)).setText("工数：" + datas.get(position).employNum + "工");
        TextView tvMoney = (TextView) holder.findView(R.id.tv_money);
        // Each figure is joined into its label by string concatenation, so a familyLabor of 3 and
        // an employMoney of 150 read 家庭用工：3人 and 雇工费用：150元.
        tvMoney.setText("雇工费用：" + datas.get(position).employMoney + "元");
        TextView tvLiter = (TextView) holder.findView(R.id.tv_price);
        tvLiter.setText("耗油量：" + datas.get(position).oilQuantity + "升");

    }
}
