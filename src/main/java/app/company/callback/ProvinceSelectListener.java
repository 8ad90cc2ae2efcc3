/*
 * Handles a pick in the province picker. It stores the id of the entry at the same index in the
 * activity's province list and shows the picked text in the province field.
 */
package app.company.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class ProvinceSelectListener extends ItemActionCallback {
    public final AddcompanyActivity activity;

    public ProvinceSelectListener(AddcompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int index, String text) {
        // The index must lie within getProvinceList, which matches the picker only while that list
        // is unchanged.
        AddcompanyActivity.setProvinceId(activity, ((ProvinceBean.DataBean) AddcompanyActivity.getProvinceList(activity).get(index)).id);
        AddcompanyActivity.getProvinceText(activity).setText(text);
    }
}
