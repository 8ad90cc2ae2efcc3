/*
 * Handles the province list response for AddGovernActivity. On a true status it refills the
 * activity's area list and a parallel list of names, then opens the province dialog with those
 * names; a false status is ignored. The names keep the list's order, which AddGovernPickCallback
 * relies on when it maps a picked index back to an id.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

import app.base2.ResultCallback;

public class AddGovernProvinceCallback extends ResultCallback {
    public final AddGovernActivity activity;

    public AddGovernProvinceCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ProvinceBean provinceBean = (ProvinceBean) data;
        if (provinceBean.status) {
            // Both lists are cleared first, so a repeated load replaces entries rather than
            // appending duplicates after them.
            AddGovernActivity.getAreaNames(this.activity).clear();
            AddGovernActivity.getAreaList(this.activity).clear();
            AddGovernActivity.getAreaList(this.activity).addAll(provinceBean.data);
            Iterator<ProvinceBean.DataBean> it = AddGovernActivity.getAreaList(this.activity).iterator();
            while (it.hasNext()) {
                AddGovernActivity.getAreaNames(this.activity).add(it.next().name);
            }
            activity.showProvinceDialog(AddGovernActivity.getAreaNames(activity).toArray(new String[AddGovernActivity.getAreaNames(this.activity).size()]));
        }
    }
}
