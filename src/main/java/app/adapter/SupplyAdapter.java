/*
 * Binds each supply listing to an item_release row, showing an image loaded from teaPicturePath,
 * the name, the quantity in 公斤, an address line and the approval status.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SupplyBean;

import java.util.List;

public class SupplyAdapter extends BaseListAdapter<SupplyBean.ListGqtsBean.ListBean> {
    public SupplyAdapter(Context context, List<SupplyBean.ListGqtsBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_release);
    }

    @Override
    public void bindView(ViewHolder holder, List<SupplyBean.ListGqtsBean.ListBean> items, int position) {
        ImageView iv_picture = (ImageView) holder.findView(R.id.iv_picture);
        // The adapter's stored context goes to CommonUtils.loadImage along with the path and the
        // target view. loadImage is called on every bind, so a recycled row's image view receives
        // the new entry's path each time.
        CommonUtils.loadImage(context, items.get(position).teaPicturePath,iv_picture);//图片
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(items.get(position).teaName);//名称
        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        // String concatenation builds this text, so quantity 12 gives "12公斤". A null reference
        // would show as "null公斤".
        tv_price.setText(items.get(position).quantity+"公斤");//数量
        TextView tv_descripte = (TextView) holder.findView(R.id.tv_descripte);
        String content=StringHelper.newBuilder("地址：")
                .append(items.get(position).address).toString();
        tv_descripte.setText(content);//地址
        TextView tv_status = (TextView) holder.findView(R.id.tv_status);
        tv_status.setText(items.get(position).approvedStatus);//状态
    }

}
