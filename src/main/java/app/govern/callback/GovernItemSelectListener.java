/*
 * Applies a picker choice on AddGovernActivity: the picked position selects a city bean whose id
 * goes to setCityId, and the picked text is shown in the city view.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class GovernItemSelectListener extends ItemActionCallback {
    public final AddGovernActivity activity;

    public GovernItemSelectListener(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String v) {
        // position must lie within the city bean list, or get throws IndexOutOfBoundsException.
        AddGovernActivity.setCityId(activity, AddGovernActivity.getCityBeans(activity).get(position).id);
        AddGovernActivity.getCityText(activity).setText(v);
    }
}
