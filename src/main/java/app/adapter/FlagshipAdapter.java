/*
 * Fills item_tealist rows from FlagshipBean.ListBean records: the shop name, the first ten
 * characters of createDate, and an address line built from a label and address.name.
 * createItemView and bindView override BaseListAdapter hooks. Each bindView call looks up the
 * row's views through the holder and reads only the element at position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FlagshipBean;

import java.util.List;

public class FlagshipAdapter extends BaseListAdapter<FlagshipBean.ListBean> {
    public FlagshipAdapter(Context context, List<FlagshipBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_tealist);
    }

    @Override
    public void bindView(ViewHolder holder, List<FlagshipBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).shopName);

        // An empty or null createDate blanks the view. A non-empty value must be at least ten
        // characters long, because substring(0,10) keeps the leading ten; a 19-character
        // timestamp, for example, is cut to its first 10.
        if (!TextUtils.isEmpty(dataList.get(position).createDate)) {
            TextView tv_phone = (TextView) holder.findView(R.id.tv_phone);
            tv_phone.setText(dataList.get(position).createDate.substring(0,10));
        } else {
            ((TextView) holder.findView(R.id.tv_phone)).setText("");
        }

        // Rows without an address object clear the address view instead of throwing on
        // .name.
        if (dataList.get(position).address != null) {
            TextView tv_address = (TextView) holder.findView(R.id.tv_address);
            tv_address.setText(StringHelper.newBuilder("地址：").append(dataList.get(position).address.name).toString());
        } else {
            ((TextView) holder.findView(R.id.tv_address)).setText("");
        }
    }
}
