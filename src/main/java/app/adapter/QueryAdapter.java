package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.QueryBean;

import java.util.List;

/**
 * Adapter over the users a lookup found: name, phone, sex, creation date and status, as in the
 * govern list.
 */
public class QueryAdapter extends BaseListAdapter<QueryBean>{

    public QueryAdapter(Context context, List<QueryBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_teabuy);
    }

    @Override
    public void bindView(ViewHolder holder, List<QueryBean> dataList, int position) {
        QueryBean user = dataList.get(position);
        ((TextView) holder.findView(R.id.tv_num)).setText(user.name);//姓名
        ((TextView) holder.findView(R.id.tv_time)).setText(user.mobile);//电话
        ((TextView) holder.findView(R.id.tv_money)).setText(StringHelper.newBuilder("性别：").append(user.sex).toString());//性别
        ((TextView) holder.findView(R.id.tv_gprice)).setText(user.createDate.substring(0, 10));//创建时间
        ((TextView) holder.findView(R.id.tv_dprice)).setText(user.status);//状态
    }

}
