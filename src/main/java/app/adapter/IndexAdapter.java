/*
 * Binds each IndexBean entry to an item_index row, showing only its value field in tv_name.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.IndexBean;

import java.util.List;

public class IndexAdapter extends BaseListAdapter<IndexBean.DataBean> {


    public IndexAdapter(Context context, List<IndexBean.DataBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_index);
    }

    @Override
    public void bindView(ViewHolder holder, List<IndexBean.DataBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        // value is set directly, with no label or placeholder added.
        tv_name.setText(items.get(position).value);
    }
}
