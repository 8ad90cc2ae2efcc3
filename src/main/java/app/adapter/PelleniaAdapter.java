/*
 * Fills item_tealist rows from PelleniaBean.ListBean records through their userInfo: a name, a
 * masked ID number and an address. userInfo must be non-null on every row, because all three views
 * read from it without a check.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.PelleniaBean;

import java.util.List;

public class PelleniaAdapter extends BaseListAdapter<PelleniaBean.ListBean> {

    public PelleniaAdapter(Context context, List<PelleniaBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_tealist);
    }

    @Override
    public void bindView(ViewHolder holder, List<PelleniaBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).userInfo.name);

        TextView tv_phone = (TextView) holder.findView(R.id.tv_phone);
        StringBuilder builder = StringHelper.newBuilder("身份证号：");
        String phone = dataList.get(position).userInfo.idCard;
        String ph;
        // Mask the middle digits of an 18-digit ID number
        if (!TextUtils.isEmpty(phone)) {
            // Only values of exactly 18 characters are masked. Indices 0–3 and 14–17 are kept and
            // the ten characters between them become asterisks, so 4 + 10 + 4 keeps the length at
            // 18. Values of any other length are shown as they are.
            if (phone.length() == 18) {
                ph = phone.substring(0, 4) + "**********" + phone.substring(14, phone.length());
            } else {
                ph = phone;
            }
        } else {
            // A null or empty idCard shows a placeholder after the label instead of a blank.
            ph = "暂无";
        }
        tv_phone.setText(builder.append(ph).toString());

        TextView tv_address = (TextView) holder.findView(R.id.tv_address);
        tv_address.setText(StringHelper.newBuilder("地址：").append(dataList.get(position).userInfo.address).toString());

    }
}
