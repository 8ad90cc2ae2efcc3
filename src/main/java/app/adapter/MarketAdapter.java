/*
 * Shows market records as rows of the item_teasale layout through BaseListAdapter: createItemView
 * inflates an empty row and bindView fills it from the record at one position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.MarketBean;

import java.util.List;

public class MarketAdapter extends BaseListAdapter<MarketBean.ListBean> {

    public MarketAdapter(Context context, List<MarketBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView() {
        // item_teasale is shared with OtherAdapter, PickAdapter and ProductAdapter, which fill
        // other views of it.
        return CommonUtils.inflate(R.layout.item_teasale);
    }

    /**
     * marketName is shown unchanged, while fixedStallsNum and marketTotalArea go inside fixed
     * labels, so 12 stalls and an area of 300 read 固定摊位：12个 and 占地面积：300㎡.
     */
    @Override
    public void bindView(ViewHolder holder, List<MarketBean.ListBean> datas, int position) {
        ((TextView) holder.findView(R.id.tv_name)).setText(datas.get(position).marketName);
        // The date shows only the first 10 characters of createDate. A non-empty value shorter
        // than that throws StringIndexOutOfBoundsException. A null or empty value clears tv_time.
        if (!TextUtils.isEmpty(datas.get(position).createDate)) {
            ((TextView) holder.findView(R.id.tv_time)).setText(datas.get(position).createDate.substring(0, 10));
        } else {
            ((TextView) holder.findView(R.id.tv_time)).setText("");
        }
        ((TextView) holder.findView(R.id.tv_salenum)).setText("固定摊位：" + datas.get(position).fixedStallsNum + "个");
        ((TextView) holder.findView(R.id.tv_price)).setText("占地面积：" + datas.get(position).marketTotalArea + "㎡");
    }
}
