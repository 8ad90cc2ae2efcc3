/*
 * Applies a county picker choice on AddIndustryActivity: the position indexes the county bean list
 * to store that bean's id as the county code, and the chosen name fills the county text.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class IndustryCountySelectListener extends ItemActionCallback {
    public final AddIndustryActivity activity;

    public IndustryCountySelectListener(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String v) {
        // Throws IndexOutOfBoundsException if position is outside the last loaded county list.
        AddIndustryActivity.setCountyCode(activity, AddIndustryActivity.getCountyList(activity).get(position).id);
        AddIndustryActivity.getCountyText(activity).setText(v);
    }
}
