/*
 * Handles a successful province-list response for the enterprise form. When the status is true, it
 * rebuilds the activity's province entry list and a parallel name list from the data, then opens
 * the province picker with those names. ProvincePickCallback reads the same entry list by index.
 */
package app.company.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class ProvinceLoadCallback2 extends ResultCallback {
    public final AddEnterpriseActivity activity;

    public ProvinceLoadCallback2(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean data = (ProvinceBean) response;
        if (data.status) {
            // Both lists are cleared first, so a reload replaces earlier provinces and name i
            // always matches entry i.
            AddEnterpriseActivity.getProvinceNames(activity).clear();
            AddEnterpriseActivity.getProvinceList(activity).clear();
            AddEnterpriseActivity.getProvinceList(activity).addAll(data.data);
            for (ProvinceBean.DataBean it : AddEnterpriseActivity.getProvinceList(activity)) {
                AddEnterpriseActivity.getProvinceNames(activity).add(it.name);
            }
            // Unlike the other list loaders, this one has no empty-list toast and opens the picker
            // directly with whatever names were collected.
            AddEnterpriseActivity.showProvincePicker(activity, AddEnterpriseActivity.getProvinceNames(activity).toArray(new String[AddEnterpriseActivity.getProvinceNames(activity).size()]));
        }
    }
}
