/*
 * Binds each FertiBuyBean entry to an item_fer row, showing the product name, buy date, a quantity
 * line and an amount line. The product name and unit come from the nested inputInfo.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FertiBuyBean;

import java.util.List;

/***
 * 肥料购买
 */

public class FertiBuyAdapter extends BaseListAdapter<FertiBuyBean.ListBean> {
    public FertiBuyAdapter(Context context, List<FertiBuyBean.ListBean> items) {
        super(context, items);
    }


    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_fer);
    }
    @Override
    public void bindView(ViewHolder holder, List<FertiBuyBean.ListBean> items, int position) {

        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        // inputInfo must be non-null for each entry; it is read here and read again below for the
        // unit.
        tv_name.setText(items.get(position).inputInfo.productName);//名称
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(items.get(position).buyDate);//时间


        TextView tv_num = (TextView) holder.findView(R.id.tv_num);
        // The label, the quantity and the unit are appended in order, with no separator added
        // between the quantity and the unit.
        String content002=StringHelper.newBuilder("购买数量：")
                .append(items.get(position).quantity).append(items.get(position).inputInfo.unit)
                .toString();
        tv_num.setText(content002);//购买数量

        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        // appendDoubleToView receives the label builder, the amount and the 元 suffix, and it sets
        // tv_money itself, so no setText follows.
        StringHelper.appendDoubleToView(StringHelper.newBuilder("购买金额："),
                items.get(position).amount,"元",
                tv_money);//购买金额


    }
}
