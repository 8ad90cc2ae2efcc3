package app.adapter;

import android.content.Context;
import android.view.View;

import com.melvoto.caijixitong.bean.QueryBean;

import java.util.List;

/**
 * Adapter over QueryBean. It inflates no row layout and binds no fields.
 */
public class QueryAdapter extends BaseListAdapter<QueryBean>{

    public QueryAdapter(Context context, List<QueryBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return null;
    }

    @Override
    public void bindView(ViewHolder holder, List<QueryBean> dataList, int position) {

    }

}
