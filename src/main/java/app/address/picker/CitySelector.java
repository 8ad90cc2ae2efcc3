/*
 * Stores the id of the city bean at the picked position as the host's city code and shows the
 * picked name in the city view.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CitySelector extends ItemActionCallback {
    public final CooperateFragment host;
    public CitySelector(CooperateFragment host){this.host=host;}

    @Override
    public void onItemAction(int position, final String name)
    {
        CooperateFragment.setCityCode(host, CooperateFragment.getCityBeans(host).get(position).id);
        CooperateFragment.getCityView(host).setText(name);
    }
}
