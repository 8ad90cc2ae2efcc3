/*
 * Binds each DatasBean entry to an item_data row, showing only its displayName as the title.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.DatasBean;

import java.util.List;

public class DataAdapter extends BaseListAdapter<DatasBean.ListBean>{

    public DataAdapter(Context context, List<DatasBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        // Only new rows are inflated from item_data; recycled rows skip this call and keep their
        // ViewHolder.
        return CommonUtils.inflate(R.layout.item_data);
    }

    @Override
    public void bindView(ViewHolder holder, List<DatasBean.ListBean> items, int position) {
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        tv_title.setText(items.get(position).displayName);//标题
    }
}
