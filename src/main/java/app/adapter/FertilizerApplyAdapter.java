/*
 * Binds each FertiBean record to an item_teasale row, showing the name from the nested
 * fertilizer.value, the work time, the amount applied, family labor, the hired work count and the
 * hired cost. The numeric fields pass through StringHelper.appendDoubleToView with a label and a
 * unit, and that call sets the target view itself.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FertiBean;

import java.util.List;

public class FertilizerApplyAdapter extends BaseListAdapter<FertiBean.ListBean> {

    public FertilizerApplyAdapter(Context context, List<FertiBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<FertiBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        // fertilizer must be non-null for each record, or reading its value throws.
        tv_name.setText(items.get(position).fertilizer.value);//名称
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(items.get(position).workTime);//时间
        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("施肥量："),
                items.get(position).fertilizerQuantity,"斤",
                tv_channel);//施肥量
        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("家庭用工："),
                items.get(position).familyLabor,"人",
                tv_salenum);//家庭用工
        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        // employNum is not passed through appendDoubleToView. It is appended with the 工 suffix
        // through the builder, and the next line sets the result on tv_money directly.
        String content002 = StringHelper.newBuilder("工数：")
                .append(items.get(position).employNum).append("工").toString();
        tv_money.setText(content002);
        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("雇工费用："),
                items.get(position).employMoney,"元",
                tv_price);//雇工费用

    }


}
