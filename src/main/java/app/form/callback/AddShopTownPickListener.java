/*
 * Handles a pick from AddShopActivity's county list. It stores the picked entry's id as the area
 * code and shows the picked text in the county view.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddShopTownPickListener extends ItemActionCallback {
    
    public final AddShopActivity activity;

    public AddShopTownPickListener(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        // The position is an index into the county list filled by AddShopCountyDataCallback.
        // List.get throws if the position is out of range.
        AddShopActivity.setAreaCode(activity, ((ProvinceBean.DataBean) AddShopActivity.getCounties(activity).get(position)).id);
        AddShopActivity.getCountyView(activity).setText(item);
    }
}
