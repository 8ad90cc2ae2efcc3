/*
 * Fills item_teasale rows from TeagardenBean.ListBean yearly records: tea type, year with a
 * suffix, unit price, total area, total yield and total output value. The four numbers go through
 * StringHelper.appendDoubleToView, each with its own label and unit suffix. Tea type and year are
 * set as text.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.TeagardenBean;

import java.util.List;

public class TeagardenAdapter extends BaseListAdapter<TeagardenBean.ListBean>{

    public TeagardenAdapter(Context context, List<TeagardenBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<TeagardenBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).teaType);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).year+"年");

        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("单价："), dataList.get(position).unitPrice,"元/公斤", tv_channel);

        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("总面积："), dataList.get(position).totalArea,"万亩", tv_salenum);

        // As in the other item_teasale adapters, R.id.tv_money receives total yield and
        // R.id.tv_price receives total output value. The ids decide placement, not the local
        // names.
        TextView tv_price = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("总产量："), dataList.get(position).totalYield,"万吨", tv_price);

        TextView tv_money = (TextView) holder.findView(R.id.tv_price);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("总产值："), dataList.get(position).totalOutput,"亿元", tv_money);

    }
}
