/*
 * Saves the id of the town bean at the picked position as the town code and sets the town view to
 * the picked name.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class TownSelector extends ItemActionCallback {
    public final CooperateFragment host;
    public TownSelector(CooperateFragment host){this.host=host;}

    @Override
    public void onItemAction(int position, final String name)
    {
        CooperateFragment.setTownCode(host, CooperateFragment.getTownBeans(host).get(position).id);
        CooperateFragment.getTownView(host).setText(name);
    }
}
