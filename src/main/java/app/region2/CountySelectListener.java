/*
 * Applies a county picker choice: the id of the bean at the picked position is stored with
 * setAreaId, and the chosen name fills the county view.
 */
package app.region2;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CountySelectListener extends ItemActionCallback {
    public final ShopInfoFragment page;

    public CountySelectListener(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onItemAction(int position, String name) {
        ShopInfoFragment.setAreaId(page, ((ProvinceBean.DataBean) ShopInfoFragment.getCounties(page).get(position)).id);
        ShopInfoFragment.getCountyView(page).setText(name);
    }
}
