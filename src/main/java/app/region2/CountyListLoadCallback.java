/*
 * Loads county options for the shop info form from a ProvinceBean reply: the county beans and the
 * name list are rebuilt together, then the county picker opens with the names, or a toast reports
 * that there is no county data.
 */
package app.region2;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class CountyListLoadCallback extends ResultCallback {
    public final ShopInfoFragment page;

    public CountyListLoadCallback(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        ProvinceBean res = (ProvinceBean) providerResponse;
        if (res.status) {
            ShopInfoFragment.getCountyNames(page).clear();
            ShopInfoFragment.getCounties(page).clear();
            ShopInfoFragment.getCounties(page).addAll(res.data);
            // Index i of the name array is bean i, which CountySelectListener uses to find the
            // chosen county's id.
            for (ProvinceBean.DataBean item : (List<ProvinceBean.DataBean>) ShopInfoFragment.getCounties(page)) {
                ShopInfoFragment.getCountyNames(page).add(item.name);
            }
            if (ShopInfoFragment.getCountyNames(page).size() == 0 || ShopInfoFragment.getCountyNames(page) == null) {
                CommonUtils.showToast("暂无相关区县数据!");

            } else {
                ShopInfoFragment.forwardCountyPicker(page, ShopInfoFragment.getCountyNames(page).toArray(new String[ShopInfoFragment.getCountyNames(page).size()]));
            }
        }
    }
}
