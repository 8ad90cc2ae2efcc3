/*
 * Stores the id of the village bean at the picked position as the village code and shows the
 * picked name in the village view.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class VillageSelector extends ItemActionCallback {
    public final CooperateFragment host;
    public VillageSelector(CooperateFragment host){this.host=host;}

    @Override
    public void onItemAction(int position, final String name)
    {
        CooperateFragment.setVillageCode(host, CooperateFragment.getVillageBeans(host).get(position).id);
        CooperateFragment.getVillageView(host).setText(name);
    }
}
