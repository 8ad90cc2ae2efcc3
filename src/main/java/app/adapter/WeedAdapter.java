/*
 * Binds each WeedBean record to an item_teasale row, showing the name from the nested
 * subType.value, work time, the pesticide, work area, family labor and the hired work count. Area
 * and labor go through StringHelper.appendDoubleToView with a label and a unit, and that call
 * fills the view. The pesticide and work-count lines are built with the builder and set directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.WeedBean;

import java.util.List;

public class WeedAdapter extends BaseListAdapter<WeedBean.ListBean> {

    public WeedAdapter(Context context, List<WeedBean.ListBean> items) {
        super(context, items);
    }


    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<WeedBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        // subType must be non-null for every record, or reading its value throws.
        tv_name.setText(items.get(position).subType.value);//名称
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(items.get(position).workTime);//时间
        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        String content = StringHelper.newBuilder("名称：")
                .append(items.get(position).pesticide).toString();
        tv_channel.setText(content);//名称
        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("作业量："),
                items.get(position).workQuantity,"亩",
                tv_salenum);//作业量
        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("家庭用工："),
                items.get(position).familyLabor,"人",
                tv_money);//家庭用工
        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        // employNum is appended with the 工 suffix and shown in tv_price. This row has no separate
        // hired-cost line.
        String content003 = StringHelper.newBuilder("工数：")
                .append(items.get(position).employNum).append("工").toString();
        tv_price.setText(content003);
    }

}
