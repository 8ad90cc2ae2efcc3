/*
 * Fills item_teamach rows from ManageBean.ListBean records: the tea type label, the date part of
 * createDate, the trading year with a year suffix, and the trading volume and amount with their
 * units. Numeric fields go through StringHelper.appendDoubleToView, which gets a label builder,
 * the value, a unit and the target view. Text fields are set directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ManageBean;

import java.util.List;

public class ManageAdapter extends BaseListAdapter<ManageBean.ListBean> {

    public ManageAdapter(Context context, List<ManageBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teamach);
    }

    @Override
    public void bindView(ViewHolder holder, List<ManageBean.ListBean> dataList, int position) {
        TextView tv_jgnum = (TextView) holder.findView(R.id.tv_jgnum);
        // There are no null or empty checks here. teaType and createDate must be present on every
        // row, and createDate must be at least ten characters long for substring(0,10).
        tv_jgnum.setText(dataList.get(position).teaType.label);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).createDate.substring(0,10));

        TextView tv_ccnum = (TextView) holder.findView(R.id.tv_ccnum);
        tv_ccnum.setText(StringHelper.newBuilder("交易年份：").append(dataList.get(position).tradingYear).append("年").toString());

        TextView tv_homenum = (TextView) holder.findView(R.id.tv_homenum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("交易量："), dataList.get(position).tradingNum,"斤", tv_homenum);

        TextView tv_labor = (TextView) holder.findView(R.id.tv_labor);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("交易金额："), dataList.get(position).tradingMoney,"万元", tv_labor);

    }
}
