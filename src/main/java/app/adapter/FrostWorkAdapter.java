/*
 * Binds each FrostBean record to an item_teabuy row, showing the work area, work time, family
 * labor, the hired work count and the hired cost. Area, labor and cost are passed to
 * StringHelper.appendDoubleToView with a label and a unit, and that call fills the view. The work
 * count is built with the builder and set directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FrostBean;

import java.util.List;

/***
 * 霜冻
 */
public class FrostWorkAdapter extends BaseListAdapter<FrostBean.ListBean> {

    public FrostWorkAdapter(Context context, List<FrostBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teabuy);
    }

    @Override
    public void bindView(ViewHolder holder, List<FrostBean.ListBean> items, int position) {
        // Here the row's tv_num holds the work area in 亩, not a name as in the other item_teabuy
        // adapters.
        TextView tv_num = (TextView) holder.findView(R.id.tv_num);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("作业量："),
                items.get(position).workQuantity,"亩",
                tv_num);//作业量
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(items.get(position).workTime);//时间
        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("家庭用工："),
                items.get(position).familyLabor,"人",
                tv_money);//家庭用工
        TextView tv_gprice = (TextView) holder.findView(R.id.tv_gprice);
        String content002 = StringHelper.newBuilder("工数：")
                .append(items.get(position).employNum).append("工").toString();
        tv_gprice.setText(content002);//工数
        TextView tv_dprice = (TextView) holder.findView(R.id.tv_dprice);
        // No setText follows, because appendDoubleToView is the only call that writes tv_dprice.
        StringHelper.appendDoubleToView(StringHelper.newBuilder("雇工费用："),
                items.get(position).employMoney,"元",
                tv_dprice);
    }
}
