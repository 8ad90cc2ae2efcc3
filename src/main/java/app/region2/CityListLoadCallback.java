/*
 * Loads the city options for the shop info form: it replaces the page's city beans and the
 * parallel name list from a ProvinceBean reply, then opens the city picker with the names, or
 * shows a no-data toast when there are none.
 */
package app.region2;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class CityListLoadCallback extends ResultCallback {
    public final ShopInfoFragment page;

    public CityListLoadCallback(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        ProvinceBean res = (ProvinceBean) providerResponse;
        if (res.status) {
            ShopInfoFragment.getCityNames(page).clear();
            ShopInfoFragment.getCities(page).clear();
            ShopInfoFragment.getCities(page).addAll(res.data);
            // Names are added in bean order, so a picker position maps straight back to getCities
            // by index, which CitySelectListener relies on.
            for (ProvinceBean.DataBean item : (List<ProvinceBean.DataBean>) ShopInfoFragment.getCities(page)) {
                ShopInfoFragment.getCityNames(page).add(item.name);
            }
            if (ShopInfoFragment.getCityNames(page).size() == 0 || ShopInfoFragment.getCityNames(page) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                ShopInfoFragment.forwardCityPicker(page, ShopInfoFragment.getCityNames(page).toArray(new String[ShopInfoFragment.getCityNames(page).size()]));
            }
        }
    }
}
