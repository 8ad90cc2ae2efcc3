/*
 * Handles a successful county lookup for CompanyInfoFragment by refilling its county entries and
 * their names from the response, then opening the county picker with the names.
 */
package app.company;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CountyCallback extends ResultCallback {

    public final CompanyInfoFragment owner;

    public CountyCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object r) {
        ProvinceBean provinceBean = (ProvinceBean) r;
        // listen result
        if (provinceBean.status) {
            // Both lists are rebuilt in one order, so picker position i is countyList index i.
            owner.countyNames.clear();
            owner.countyList.clear();
            owner.countyList.addAll(provinceBean.data);
            for (ProvinceBean.DataBean area : owner.countyList) {
                owner.countyNames.add(area.name);
            }
            // With no counties, only a toast is shown and no picker opens.
            if (null == owner.countyNames || owner.countyNames.size() == 0) {
                CommonUtils.showToast("暂无相关区县数据!");
                return;
            }
            owner.showCountyPicker(owner.countyNames.toArray(new String[owner.countyNames.size()]));
        }
    }
}
