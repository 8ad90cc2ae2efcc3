/*
 * Applies a city picker choice on AddIndustryActivity: the picked position indexes the city bean
 * list to store that bean's id as the city code, and the chosen name fills the city text.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class IndustryCitySelectListener extends ItemActionCallback {
    public final AddIndustryActivity activity;

    public IndustryCitySelectListener(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String v) {
        // position is only valid against the list filled by the last city load.
        AddIndustryActivity.setCityCode(activity, AddIndustryActivity.getCityList(activity).get(position).id);
        AddIndustryActivity.getCityText(activity).setText(v);
    }
}
