/*
 * Binds each DataBuyBean entry to an item_teabuy row, showing the product name, buy date, quantity
 * with unit, amount and purpose. The product name and unit come from the nested inputInfo, so
 * inputInfo must be non-null for every entry.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.DataBuyBean;

import java.util.List;

public class DataBuyAdapter extends BaseListAdapter<DataBuyBean.ListBean> {

    public DataBuyAdapter(Context context, List<DataBuyBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teabuy);
    }

    @Override
    public void bindView(ViewHolder holder, List<DataBuyBean.ListBean> items, int position) {
        TextView tv_num = (TextView) holder.findView(R.id.tv_num);
        tv_num.setText(items.get(position).inputInfo.productName);//名称
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(items.get(position).buyDate);//时间

        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        // The label, the quantity and inputInfo.unit are appended in that order, with no separator
        // added between the number and the unit.
        String content001 = StringHelper.newBuilder("数量：")
                .append(items.get(position).quantity).append(items.get(position).inputInfo.unit)
                .toString();
        tv_money.setText(content001);//数量

        TextView tv_jin = (TextView) holder.findView(R.id.tv_gprice);
        // The amount goes to StringHelper.appendDoubleToView together with its label builder and
        // the 元 unit. That call, not a setText here, writes the text to tv_gprice.
        StringHelper.appendDoubleToView(StringHelper.newBuilder("金额："),
                items.get(position).amount,"元",
                tv_jin);//金额


        TextView tv_yongtu = (TextView) holder.findView(R.id.tv_dprice);
        String content003 = StringHelper.newBuilder("用途：")
                .append(items.get(position).buyPurpose).toString();
        tv_yongtu.setText(content003);//用途


    }
}
