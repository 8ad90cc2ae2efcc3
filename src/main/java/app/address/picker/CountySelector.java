/*
 * On a pick, saves the id of the county bean at that position as the county code and writes the
 * picked name into the county view.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CountySelector extends ItemActionCallback {
    public final CooperateFragment host;
    public CountySelector(CooperateFragment host){this.host=host;}

    @Override
    public void onItemAction(int position, final String name)
    {
        CooperateFragment.setCountyCode(host, CooperateFragment.getCountyBeans(host).get(position).id);
        CooperateFragment.getCountyView(host).setText(name);
    }
}
