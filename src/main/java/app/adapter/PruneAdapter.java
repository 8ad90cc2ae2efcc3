/*
 * Fills item_teasale rows from PrunBean.ListBean work records: work quantity, work time, family
 * labor, employ count, employ cost and oil use. Decimal fields go through
 * StringHelper.appendDoubleToView with a label builder, a unit and the view. workTime and
 * employNum are set as plain text.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.PrunBean;

import java.util.List;

public class PruneAdapter extends BaseListAdapter<PrunBean.ListBean>{

    public PruneAdapter(Context context, List<PrunBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<PrunBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("作业量："), dataList.get(position).workQuantity,"亩", tv_name);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).workTime);

        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("家庭用工："), dataList.get(position).familyLabor,"人", tv_channel);

        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        // employNum is appended directly with a suffix rather than passed to appendDoubleToView,
        // so it appears as StringBuilder.append renders its type.
        tv_salenum.setText(StringHelper.newBuilder("工数：").append(dataList.get(position).employNum).append("工").toString());

        // The view found by R.id.tv_money receives employ cost, and the one found by R.id.tv_price
        // receives oil use. The ids decide where each value appears, not the local variable names.
        TextView tv_price = (TextView) holder.findView(R.id.tv_money);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("雇工费用："), dataList.get(position).employMoney,"元", tv_price);

        TextView tv_money = (TextView) holder.findView(R.id.tv_price);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("耗油量："), dataList.get(position).oilQuantity,"升", tv_money);

    }
}
