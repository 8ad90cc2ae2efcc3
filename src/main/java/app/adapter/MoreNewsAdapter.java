/*
 * Shows news records, each with an image, title, date and source text, as item_news rows of a
 * BaseListAdapter list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.MoreNewsBean;

import java.util.List;

public class MoreNewsAdapter extends BaseListAdapter<MoreNewsBean.ListBean> {

    public MoreNewsAdapter(Context context, List<MoreNewsBean.ListBean> datas) {
        super(context, datas);
    }
    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_news);
    }

    /**
     * createDate is cut to its first 10 characters without any check, so it must be non-null and
     * hold at least 10 characters.
     */
    @Override
    public void bindView(ViewHolder holder, List<MoreNewsBean.ListBean> datas, int position) {
        // The image comes from picturePath, loaded into iv_newsImage with the context field held
        // by BaseListAdapter.
        CommonUtils.loadImage(context, datas.get(position).picturePath, ((ImageView) holder.findView(R.id.iv_newsImage)));
        ((TextView) holder.findView(R.id.tv_title)).setText(datas.get(position).title);
        ((TextView) holder.findView(R.id.tv_date)).setText(datas.get(position).createDate.substring(0,10));
        ((TextView) holder.findView(R.id.tv_type)).setText(datas.get(position).copyFrom);
    }
}
