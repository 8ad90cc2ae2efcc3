/*
 * Applies a province picker choice on AddIndustryActivity by writing the picked bean's id to the
 * public provinceId field and the chosen name to tvProvince.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class IndustryProvinceSelectListener extends ItemActionCallback {
    public final AddIndustryActivity activity;

    public IndustryProvinceSelectListener(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String v) {
        // position indexes the province list filled by the last province load.
        activity.provinceId = AddIndustryActivity.getProvinceList(activity).get(position).id;
        activity.tvProvince.setText(v);
    }
}
