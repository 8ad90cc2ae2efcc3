/*
 * Handles a pick from AddShopActivity's city list. It stores the picked entry's id as the city
 * code and shows the picked text in the city view.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddShopProvincePickListener extends ItemActionCallback {
    
    public final AddShopActivity activity;

    public AddShopProvincePickListener(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        // The position must index the same list the picker names were built from. List.get throws
        // on an out-of-range position.
        AddShopActivity.setCityCode(activity, ((ProvinceBean.DataBean) AddShopActivity.getCities(activity).get(position)).id);
        AddShopActivity.getCityView(activity).setText(item);
    }
}
