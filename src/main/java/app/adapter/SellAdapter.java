/*
 * Fills item_tea rows from SellBean.ListGqtsBean.ListBean records: an image from teaPicturePath,
 * the tea name, the quantity with a kilogram suffix, a labelled address, and the date part of
 * createDate. The image is loaded through CommonUtils.loadImage using the context field inherited
 * from BaseListAdapter. Each bindView call reads only the element at position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SellBean;

import java.util.List;

public class SellAdapter extends BaseListAdapter<SellBean.ListGqtsBean.ListBean> {
    public SellAdapter(Context context, List<SellBean.ListGqtsBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_tea);
    }

    @Override
    public void bindView(ViewHolder holder, List<SellBean.ListGqtsBean.ListBean> dataList, int position) {
        ImageView iv_type = (ImageView) holder.findView(R.id.iv_picture);
        CommonUtils.loadImage(context, dataList.get(position).teaPicturePath, iv_type);

        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).teaName);

        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        tv_price.setText(String.valueOf(dataList.get(position).quantity)+"公斤");

        TextView tv_descripte = (TextView) holder.findView(R.id.tv_descripte);
        tv_descripte.setText(StringHelper.newBuilder("地址：").append(dataList.get(position).address).toString());

        TextView tv_status = (TextView) holder.findView(R.id.tv_status);
        // createDate must be non-null and at least ten characters long. substring(0,10) keeps the
        // leading ten, which is the date portion of a longer timestamp.
        tv_status.setText(dataList.get(position).createDate.substring(0,10));
    }
}
