/*
 * Binds each fertilizer product to an item_fertil row, showing its product name, a category line
 * taken from the nested type.value, and a manufacturer line.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FertilizerBean;

import java.util.List;

public class FertilizerAdapter extends BaseListAdapter<FertilizerBean.ListBean> {

    public FertilizerAdapter(Context context, List<FertilizerBean.ListBean> items) {
        super(context, items);
    }
    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_fertil);
    }

    @Override
    public void bindView(ViewHolder holder, List<FertilizerBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(items.get(position).productName);//名称
        TextView tv_type = (TextView) holder.findView(R.id.tv_type);
        // type must be non-null for every entry, because its value is read without a check.
        String content = StringHelper.newBuilder("分类：")
                .append(items.get(position).type.value).toString();
        tv_type.setText(content);//分类
        TextView tv_address = (TextView) holder.findView(R.id.tv_address);
        // The manufacturer text goes into the view with id tv_address. The id names belong to the
        // layout and do not match the fields shown.
        String content001 = StringHelper.newBuilder("厂商：")
                .append(items.get(position).manufacturer).toString();
        tv_address.setText(content001);//厂商

    }
}
