/*
 * Fills item_teasale rows from TeaSaleBean.ListBean sales records: type value, time, sales
 * channel, quantity, income and unit price. type and channel are nested objects whose value is
 * read without a check, so both must be non-null on every row. The three numbers go through
 * StringHelper.appendDoubleToView with a label builder, a unit and the view.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.TeaSaleBean;

import java.util.List;

public class TeaSaleAdapter extends BaseListAdapter<TeaSaleBean.ListBean>{

    public TeaSaleAdapter(Context context, List<TeaSaleBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<TeaSaleBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).type.value);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).time);

        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        tv_channel.setText(StringHelper.newBuilder("销售渠道：").append(dataList.get(position).channel.value).toString());

        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("销售量："), dataList.get(position).num,"斤", tv_salenum);

        // R.id.tv_money gets the income and R.id.tv_price gets the unit price. Placement follows
        // the ids, not the local variable names.
        TextView tv_price = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("销售收入："), dataList.get(position).money,"元", tv_price);

        TextView tv_money = (TextView) holder.findView(R.id.tv_price);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("价格："), dataList.get(position).price,"元/斤", tv_money);

    }
}
