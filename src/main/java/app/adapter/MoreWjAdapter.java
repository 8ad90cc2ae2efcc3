/*
 * Shows records with a title and a creation date as item_wj rows of a BaseListAdapter list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.MoreWjBean;

import java.util.List;

public class MoreWjAdapter extends BaseListAdapter<MoreWjBean.ListBean> {

    public MoreWjAdapter(Context context, List<MoreWjBean.ListBean> resource) {
        super(context, resource);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_wj);
    }

    /**
     * createDate is shown whole, so a value of any length works here, unlike the news adapters
     * that cut it to 10 characters.
     */
    @Override
    public void bindView(ViewHolder holder, List<MoreWjBean.ListBean> datas, int position) {
        ((TextView)holder.findView(R.id.tv_title)).setText(datas.get(position).title);
        ((TextView)holder.findView(R.id.tv_date)).setText(datas.get(position).createDate);
    }
}
