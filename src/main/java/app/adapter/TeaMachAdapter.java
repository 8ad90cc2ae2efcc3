/*
 * Fills item_teamach rows from TeaMachBean.ListBean processing records: processed amount,
 * processing time, output amount, family labor and hired workers. The two amounts go through
 * StringHelper.appendDoubleToView with a weight unit. The two labor counts are appended to a label
 * builder with a person suffix, and processTime is set as it is.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.TeaMachBean;

import java.util.List;

public class TeaMachAdapter extends BaseListAdapter<TeaMachBean.ListBean>{

    public TeaMachAdapter(Context context, List<TeaMachBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        // ManageAdapter also inflates item_teamach and fills the same five ids with trading data,
        // so a change to this layout affects both lists.
        return CommonUtils.inflate(R.layout.item_teamach);
    }

    @Override
    public void bindView(ViewHolder holder, List<TeaMachBean.ListBean> dataList, int position) {
        TextView tv_jgnum = (TextView) holder.findView(R.id.tv_jgnum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("加工量："), dataList.get(position).processNum,"斤", tv_jgnum);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_time.setText(dataList.get(position).processTime);

        TextView tv_ccnum = (TextView) holder.findView(R.id.tv_ccnum);
        StringHelper.appendDoubleToView(StringHelper.newBuilder("产出量："), dataList.get(position).outNum,"斤", tv_ccnum);

        TextView tv_homenum = (TextView) holder.findView(R.id.tv_homenum);
        tv_homenum.setText(StringHelper.newBuilder("家庭用工：").append(dataList.get(position).familyLabor).append("人").toString());

        TextView tv_labor = (TextView) holder.findView(R.id.tv_labor);
        tv_labor.setText(StringHelper.newBuilder("雇工：").append(dataList.get(position).employNum).append("人").toString());

    }
}
