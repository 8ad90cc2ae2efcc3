/*
 * Records the id of the province bean at the picked position as the province code and shows the
 * name in the province view; position must index getProvinceBeans.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class ProvinceSelector extends ItemActionCallback {
    public final CooperateFragment host;
    public ProvinceSelector(CooperateFragment host){this.host=host;}

    @Override
    public void onItemAction(int position, final String name)
    {
        CooperateFragment.setProvinceCode(host, CooperateFragment.getProvinceBeans(host).get(position).id);
        CooperateFragment.getProvinceView(host).setText(name);
    }
}
