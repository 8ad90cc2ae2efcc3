/*
 * Applies a village chosen in the picker. The position indexes the activity's village bean list to
 * fetch the id, and the clicked name goes to the village label. The positions match because
 * SupplyProvinceCallback built the picker's names from that list in the same order.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class SupplyVillageSelectCallback extends ItemActionCallback {

    public final AddSupplyActivity activity;

    public SupplyVillageSelectCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String clicked) {
        AddSupplyActivity.setVillageId(activity, ((ProvinceBean.DataBean) AddSupplyActivity.getVillageBeans(activity).get(position)).id);
        AddSupplyActivity.getVillageView(activity).setText(clicked);
    }
}
