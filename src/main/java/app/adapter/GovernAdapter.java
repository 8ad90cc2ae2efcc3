/*
 * Binds each GovernBean entry to an item_teabuy row, showing the name, the formatted mobile
 * number, a sex line, the creation date and the status.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.GovernBean;

import java.util.List;

public class GovernAdapter extends BaseListAdapter<GovernBean.ListBean> {
    public GovernAdapter(Context context, List<GovernBean.ListBean> items) {
        super(context, items);
    }
    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teabuy);
    }

    @Override
    public void bindView(ViewHolder holder, List<GovernBean.ListBean> items, int position) {
        TextView tv_num = (TextView) holder.findView(R.id.tv_num);
        // The item_teabuy ids are reused here: tv_num holds the name and tv_time the phone number.
        tv_num.setText(items.get(position).name);//姓名

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(CommonUtils.formatMobile(items.get(position).mobile));//电话

        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        String content001 = StringHelper.newBuilder("性别：")
                .append(items.get(position).sex)
                .toString();
        tv_money.setText(content001);//性别

        TextView tv_jin = (TextView) holder.findView(R.id.tv_gprice);
        // Only the first ten characters of createDate are shown. createDate must be non-null and
        // at least ten characters long, or substring throws.
        tv_jin.setText(items.get(position).createDate.substring(0,10));//创建时间

        TextView tv_yongtu = (TextView) holder.findView(R.id.tv_dprice);
        // status is shown as received, with no label in front of it.
        tv_yongtu.setText(items.get(position).status);//状态


    }

}
