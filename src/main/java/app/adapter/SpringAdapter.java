/*
 * Fills item_spring rows from SpringBean.ListBean records, using two views: the record name, and a
 * region line built from a label and area.remarks.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SpringBean;

import java.util.List;

public class SpringAdapter extends BaseListAdapter<SpringBean.ListBean> {
    public SpringAdapter(Context context, List<SpringBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_spring);
    }

    @Override
    public void bindView(ViewHolder holder, List<SpringBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).name);

        TextView tv_district = (TextView) holder.findView(R.id.tv_district);
        // area must be non-null on every row, because area.remarks is read without a check. A null
        // remarks is appended by StringBuilder as the text null.
        String name = StringHelper.newBuilder("地区：").append(dataList.get(position).area.remarks).toString();
        tv_district.setText(name);
    }

}
