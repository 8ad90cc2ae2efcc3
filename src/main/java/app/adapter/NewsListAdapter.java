/*
 * Shows news records with an image, title, date and source text as item_new rows; the binding
 * matches MoreNewsAdapter except for the layout.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.NewsListBean;

import java.util.List;

public class NewsListAdapter extends BaseListAdapter<NewsListBean.ListBean> {

    public NewsListAdapter(Context context, List<NewsListBean.ListBean> resource) {
        super(context, resource);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_new);
    }

    /**
     * createDate must be non-null and at least 10 characters long, because its first 10 characters
     * are taken without a check.
     */
    @Override
    public void bindView(ViewHolder holder, List<NewsListBean.ListBean> datas, int position) {
        // picturePath goes to CommonUtils.loadImage with the context field inherited from
        // BaseListAdapter.
        CommonUtils.loadImage(context, datas.get(position).picturePath, ((ImageView) holder.findView(R.id.iv_newsImage)));
        ((TextView)holder.findView(R.id.tv_title)).setText(datas.get(position).title);
        ((TextView)holder.findView(R.id.tv_date)).setText(datas.get(position).createDate.substring(0,10));
        ((TextView)holder.findView(R.id.tv_type)).setText(datas.get(position).copyFrom);
    }
}
