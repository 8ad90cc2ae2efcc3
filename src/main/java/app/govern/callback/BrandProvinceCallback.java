/*
 * Builds the province picker for the add-brand screen from a lookup result. On a true status it
 * refills the province list and a parallel name list, then opens the picker with the names in the
 * same order.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class BrandProvinceCallback extends ResultCallback {
    public final AddBrandActivity activity;

    public BrandProvinceCallback(AddBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            // Clearing both lists first keeps each name index aligned with the province that
            // BrandAreaSelectListener reads back by position.
            AddBrandActivity.getProvinceNameList(activity).clear();
            AddBrandActivity.getProvinceList(activity).clear();

            AddBrandActivity.getProvinceList(activity).addAll(bean.data);

            for (ProvinceBean.DataBean item : AddBrandActivity.getProvinceList(activity)) {
                AddBrandActivity.getProvinceNameList(activity).add(item.name);
            }
            // Unlike the city callback there is no empty check, so an empty response opens the
            // picker with a zero-length array.
            String[] optionArray = new String[AddBrandActivity.getProvinceNameList(activity).size()];
            AddBrandActivity.getProvinceNameList(activity).toArray(optionArray);
            AddBrandActivity.showProvincePickerFor(activity, optionArray);
        }
    }
}
