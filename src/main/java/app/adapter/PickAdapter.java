/*
 * Shows picking records as item_teasale rows; the views match OtherAdapter except that tv_name
 * holds the picked quantity instead of a project name.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.PickBean;

import java.util.List;

public class PickAdapter extends BaseListAdapter<PickBean.ListBean> {
    public PickAdapter(Context context, List<PickBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    @Override
    public void bindView(ViewHolder holder, List<PickBean.ListBean> datas, int position) {
        // pickQuantity is labeled in 斤, so 50 reads 作业量：50斤, and workTime fills tv_time unchanged.
        TextView temp = (TextView) holder.findView(R.id.tv_name);
        temp.setText("作业量：" + datas.get(position).pickQuantity + "斤");
        ((TextView) holder.findView(R.id.tv_time)).setText(datas.get(position).workTime);
        TextView tvNum = (TextView) holder.findView(R.id.tv_channel);
        tvNum.setText("家庭用工：" + datas.get(position).familyLabor + "人");
        ((TextView) holder.findView(R.id.tv_salenum)).setText("工数：" + datas.get(position).employNum + "工");
        TextView tvMoney = (TextView) holder.findView(R.id.tv_money);
        tvMoney.setText("雇工费用：" + datas.get(position).employMoney + "元");
        // tv_price carries the fuel figure in 升 rather than a price, and employNum goes to
        // tv_salenum as a count of 工, so 4 reads 工数：4工.
        TextView tvLiter = (TextView) holder.findView(R.id.tv_price);
        tvLiter.setText("耗油量：" + datas.get(position).oilQuantity + "升");

    }
}
