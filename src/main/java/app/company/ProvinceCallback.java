/*
 * Handles a successful province lookup for CompanyInfoFragment by refilling its province entries
 * and their names from the response, then opening the province picker with the names.
 */
package app.company;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class ProvinceCallback extends ResultCallback {

    public final CompanyInfoFragment owner;

    public ProvinceCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object r) {
        ProvinceBean provinceBean = (ProvinceBean) r;
        // listen result
        if (provinceBean.status) {
            owner.provinceNames.clear();
            owner.provinceList.clear();
            owner.provinceList.addAll(provinceBean.data);
            for (ProvinceBean.DataBean area : owner.provinceList) {
                owner.provinceNames.add(area.name);
            }
            // Unlike the city and county callbacks, an empty result is passed on as a zero-length
            // array with no toast.
            owner.showProvincePicker(owner.provinceNames.toArray(new String[owner.provinceNames.size()]));
        }
    }
}
