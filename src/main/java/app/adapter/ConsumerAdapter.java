/*
 * Binds each consumer entry to an item_consumer row, filling the name, sex and age text views.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ConsumerBean;

import java.util.List;

/***
 * 消费者列表
 */

public class ConsumerAdapter extends BaseListAdapter<ConsumerBean.ListBean> {

    public ConsumerAdapter(Context context, List<ConsumerBean.ListBean> items) {
        super(context, items);
    }
    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_consumer);
    }
    @Override
    public void bindView(ViewHolder holder, List<ConsumerBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(items.get(position).name);//姓名
        TextView tv_sex = (TextView) holder.findView(R.id.tv_sex);
        tv_sex.setText(items.get(position).sex);//性别
        TextView tv_age = (TextView) holder.findView(R.id.tv_age);
        // Concatenation turns the age into text with the 岁 suffix, so age 30 becomes "30岁". It
        // also means setText always receives a String, so the age is never taken as a resource id.
        tv_age.setText(items.get(position).age+"岁");//年龄


    }
}
