/*
 * Handles a pick from AddStoreActivity's city list. It stores the picked entry's id through
 * setCityId and shows the picked text in the city text view.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddStoreProvincePickListener extends ItemActionCallback {
    
    public final AddStoreActivity activity;

    public AddStoreProvincePickListener(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        // The position indexes the city list filled by AddStoreProvinceDataCallback. List.get
        // throws if the position is out of range.
        AddStoreActivity.setCityId(activity, ((ProvinceBean.DataBean) AddStoreActivity.getCities(activity).get(position)).id);
        AddStoreActivity.getCityText(activity).setText(item);
    }
}
