/*
 * Binds each family-labor entry to an item_labor row with its name and a checkbox that mirrors the
 * entry's isChecked flag.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

import java.util.List;

public class FamilyLaborAdapter extends BaseListAdapter<FamilyLaborBean.DataBean> {


    public FamilyLaborAdapter(Context context, List<FamilyLaborBean.DataBean> items) {
        super(context, items);

    }

    @Override
    public View createItemView() {
        return CommonUtils.inflate(R.layout.item_labor);
    }

    @Override
    public void bindView(ViewHolder holder, List<FamilyLaborBean.DataBean> items, int position) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(items.get(position).name);
        // Both branches set the checkbox explicitly, because a recycled row still holds the
        // previous entry's checked state. This reads the adapter's items field, which is the same
        // list getView passes in.
        if (this.items.get(position).isChecked) {
            CheckBox cb_circle = ((CheckBox) holder.findView(R.id.cb_circle));
            cb_circle.setChecked(true);
        } else {
            CheckBox cb_circle = ((CheckBox) holder.findView(R.id.cb_circle));
            cb_circle.setChecked(false);
        }
    }
}
