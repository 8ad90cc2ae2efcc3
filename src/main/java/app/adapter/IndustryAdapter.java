/*
 * Binds each IndustryBean entry using the item_consumer layout. The area remarks go in the name
 * slot, and the year with a 年 suffix goes in the age slot.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.IndustryBean;

import java.util.List;

public class IndustryAdapter extends BaseListAdapter<IndustryBean.ListBean> {


    public IndustryAdapter(Context context, List<IndustryBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_consumer);
    }

    @Override
    public void bindView(ViewHolder holder, List<IndustryBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        // area must be non-null for every entry, because its remarks are read without a check.
        tv_name.setText(items.get(position).area.remarks);//产区
        TextView tv_age = (TextView) holder.findView(R.id.tv_age);
        tv_age.setText(items.get(position).year+"年");//年份

    }
}
