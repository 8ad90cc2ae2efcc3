/*
 * On a successful province reply, rebuilds ShopInfoFragment's province beans and name list in the
 * same order and opens the province picker with those names; a false status leaves the lists
 * unchanged and opens nothing.
 */
package app.region2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class ProvinceListLoadCallback extends ResultCallback {
    public final ShopInfoFragment page;

    public ProvinceListLoadCallback(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        ProvinceBean res = (ProvinceBean) providerResponse;
        if (res.status) {
            ShopInfoFragment.getProvinceNames(page).clear();
            ShopInfoFragment.getProvinces(page).clear();
            ShopInfoFragment.getProvinces(page).addAll(res.data);
            // The cast relies on getProvinces holding the DataBean items added just above.
            for (ProvinceBean.DataBean item : (List<ProvinceBean.DataBean>) ShopInfoFragment.getProvinces(page)) {
                ShopInfoFragment.getProvinceNames(page).add(item.name);
            }
            // Name i in the array belongs to province bean i, so a picker position maps back into
            // getProvinces.
            ShopInfoFragment.forwardProvincePicker(page, ShopInfoFragment.getProvinceNames(page).toArray(new String[ShopInfoFragment.getProvinceNames(page).size()]));
        }
    }
}
