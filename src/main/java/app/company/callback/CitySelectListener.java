/*
 * Handles a pick in the city picker. It stores the id of the entry at the same index in the
 * activity's city list and shows the picked text in the city field.
 */
package app.company.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CitySelectListener extends ItemActionCallback {
    public final AddcompanyActivity activity;

    public CitySelectListener(AddcompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int index, String text) {
        // The index must fall within getCityList, which matches the picker only while that list is
        // unchanged.
        AddcompanyActivity.setCityId(activity, ((ProvinceBean.DataBean) AddcompanyActivity.getCityList(activity).get(index)).id);
        AddcompanyActivity.getCityText(activity).setText(text);
    }
}
