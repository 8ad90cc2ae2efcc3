/*
 * Binds the same item_release layout and the same SupplyBean.ListGqtsBean.ListBean fields as
 * TeaReleaseAdapter, view for view: picture, tea name, quantity in kilograms, labelled address and
 * approval status. If both lists should look alike, a change to one binding needs a matching
 * change in the other.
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

public class TeaReleaseListAdapter extends BaseListAdapter<SupplyBean.ListGqtsBean.ListBean> {

    public TeaReleaseListAdapter(Context context, List<SupplyBean.ListGqtsBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_release);
    }

    @Override
    public void bindView(ViewHolder holder, List<SupplyBean.ListGqtsBean.ListBean> dataList, int position) {
        ImageView iv_type = (ImageView) holder.findView(R.id.iv_picture);
        // loadImage receives the context field inherited from BaseListAdapter, together with the
        // picture path and the target ImageView.
        CommonUtils.loadImage(context, dataList.get(position).teaPicturePath, iv_type);

        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(dataList.get(position).teaName);

        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        tv_price.setText(String.valueOf(dataList.get(position).quantity)+"公斤");

        TextView tv_descripte = (TextView) holder.findView(R.id.tv_descripte);
        tv_descripte.setText(StringHelper.newBuilder("地址：").append(dataList.get(position).address).toString());

        TextView tv_status = (TextView) holder.findView(R.id.tv_status);
        tv_status.setText(dataList.get(position).approvedStatus);
    }
}
