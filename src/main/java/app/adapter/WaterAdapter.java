/*
 * Fills item_teasale rows from WaterBean.ListBean work records, using the same fields, labels,
 * units and view ids as PruneAdapter: work quantity, work time, family labor, employ count, employ
 * cost and oil use. Decimal values go through StringHelper.appendDoubleToView, and workTime and
 * employNum are set as text.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.WaterBean;

import java.util.List;

public class WaterAdapter extends BaseListAdapter<WaterBean.ListBean>{

    public WaterAdapter(Context context, List<WaterBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<WaterBean.ListBean> dataList, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("作业量："), dataList.get(position).workQuantity,"亩", tv_name);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).workTime);

        TextView tv_channel = (TextView) holder.findView(R.id.tv_channel);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("家庭用工："), dataList.get(position).familyLabor,"人", tv_channel);

        TextView tv_salenum = (TextView) holder.findView(R.id.tv_salenum);
        // employNum goes through StringBuilder.append with a work-unit suffix instead of through
        // appendDoubleToView.
        tv_salenum.setText(StringHelper.newBuilder("工数：").append(dataList.get(position).employNum).append("工").toString());

        TextView tv_price = (TextView) holder.findView(R.id.tv_money);
        // R.id.tv_money gets employ cost and R.id.tv_price gets oil use. The ids, not the variable
        // names, decide placement.
        StringHelper.appendDoubleToView(StringHelper.newBuilder("雇工费用："), dataList.get(position).employMoney,"元", tv_price);

        TextView tv_money = (TextView) holder.findView(R.id.tv_price);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("耗油量："), dataList.get(position).oilQuantity,"升", tv_money);

    }
}
