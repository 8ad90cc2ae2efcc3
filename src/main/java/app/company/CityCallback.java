/*
 * Handles a successful city lookup for CompanyInfoFragment by refilling its city entries and their
 * names from the response, then opening the city picker with the names.
 */
package app.company;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CityCallback extends ResultCallback {

    public final CompanyInfoFragment owner;

    public CityCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object r) {
        ProvinceBean provinceBean = (ProvinceBean) r;
        // listen result
        if (provinceBean.status) {
            // Names and entries are rebuilt in the same order, so picker position i maps to
            // cityList index i.
            owner.cityNames.clear();
            owner.cityList.clear();
            owner.cityList.addAll(provinceBean.data);
            for (ProvinceBean.DataBean area : owner.cityList) {
                owner.cityNames.add(area.name);
            }
            // With no cities, only a toast is shown and no picker opens.
            if (null == owner.cityNames || owner.cityNames.size() == 0) {
                CommonUtils.showToast("暂无相关城市数据!");
                return;
            }
            owner.showCityPicker(owner.cityNames.toArray(new String[owner.cityNames.size()]));
        }
    }
}
