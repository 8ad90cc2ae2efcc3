package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.CompanyBean;

import java.util.List;

public class EnterpriseAdapter extends BaseListAdapter<CompanyBean.ListBean> {

    public EnterpriseAdapter(Context context, List<CompanyBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_tealist);
    }

    @Override
    public void bindView(ViewHolder holder, List<CompanyBean.ListBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(items.get(position).enterpriseName);//企业名称
        // Area is optional here. The address line is filled only when area is present and cleared
        // otherwise, whereas other adapters read area.remarks without a check.
        if(items.get(position).area!=null){
            TextView tv_address = (TextView) holder.findView(R.id.tv_address);
            String content = StringHelper.newBuilder("地址：")
                    .append(items.get(position).area.remarks).toString();
            tv_address.setText(content);


        } else {
            ((TextView) holder.findView(R.id.tv_address)).setText("");
        }
    }
}
