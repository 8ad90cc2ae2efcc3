/*
 * Binds each cooperative entry to an item_teabuy row, showing the name, a level line, and the
 * status read from the entry's nested userInfo.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.CoprativeBean;

import java.util.List;

public class CooperativeAdapter extends BaseListAdapter<CoprativeBean.ListBean> {

    public CooperativeAdapter(Context context, List<CoprativeBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teabuy);
    }

    @Override
    public void bindView(ViewHolder holder, List<CoprativeBean.ListBean> items, int position) {
        // The item_teabuy ids are reused for other fields here: tv_num holds the name, tv_money
        // the level and tv_dprice the status.
        TextView tv_num = (TextView) holder.findView(R.id.tv_num);
        tv_num.setText(items.get(position).name);//名称
        TextUtils.isEmpty(items.get(position).createDate);
        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        // An empty or null level shows the fixed text 级别：暂无 instead of appending the value.
        if(TextUtils.isEmpty(items.get(position).level)){
            tv_money.setText("级别：暂无");
        }else {
            String content001 = StringHelper.newBuilder("级别：")
                    .append(items.get(position).level).toString();
            tv_money.setText(content001);//级别
        }
        TextView tv_dprice = (TextView) holder.findView(R.id.tv_dprice);
        // userInfo must be non-null for each entry, or this line throws a NullPointerException.
        tv_dprice.setText(items.get(position).userInfo.status);//状态

    }
}
