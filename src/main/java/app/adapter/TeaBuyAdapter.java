/*
 * Fills item_teabuy rows from TeaBuyBean.ListBean purchase records: purchase quantity, time,
 * amount, and the highest and lowest price per unit of weight. Four of the five views go through
 * StringHelper.appendDoubleToView with a label builder, a unit suffix and the target view. buyTime
 * is set directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.TeaBuyBean;

import java.util.List;

public class TeaBuyAdapter extends BaseListAdapter<TeaBuyBean.ListBean> {
    public TeaBuyAdapter(Context context, List<TeaBuyBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        // QueryAdapter also inflates item_teabuy and puts unrelated user text into the same five
        // ids, so a change to this layout affects both lists.
        return CommonUtils.inflate(R.layout.item_teabuy);
    }

    @Override
    public void bindView(ViewHolder holder, List<TeaBuyBean.ListBean> dataList, int position) {

        TextView tv_num = (TextView) holder.findView(R.id.tv_num);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("收购数量："), dataList.get(position).buyNum,"斤", tv_num);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).buyTime);

        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("收购金额："), dataList.get(position).buyPrice,"元", tv_money);

        TextView tv_gprice = (TextView) holder.findView(R.id.tv_gprice);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("最高价："), dataList.get(position).maxBuy,"元/斤", tv_gprice);

        TextView tv_dprice = (TextView) holder.findView(R.id.tv_dprice);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("最低价："), dataList.get(position).minBuy,"元/斤", tv_dprice);
    }
}
