/*
 * Binds each BrandBean entry to a row inflated from item_spring, showing the brand name and an
 * area line built from area.remarks.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.BrandBean;

import java.util.List;

public class BrandAdapter extends BaseListAdapter<BrandBean.ListBean> {
    public BrandAdapter(Context context, List<BrandBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_spring);
    }

    @Override
    public void bindView(ViewHolder holder, List<BrandBean.ListBean> items, int position) {
        TextView name = (TextView) holder.findView(R.id.tv_name);
        name.setText(items.get(position).brandName);
        TextView time = (TextView) holder.findView(R.id.tv_district);
        // Builds the area line from the 产区 label followed by area.remarks. area must be non-null
        // for every entry, or this dereference throws.
        String content001 = StringHelper.newBuilder("产区：")
                .append(items.get(position).area.remarks).toString();
        time.setText(content001);
    }
}
