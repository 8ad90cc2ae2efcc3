/*
 * Handles a tea sub-item response for the supply form. It refills the sub-item list and a name
 * list taken from each teaTypeDetail, then opens the classify picker with those names.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.TeaClassifyItemBean;

public class AddSupplyItemCallback extends ResultCallback {
    public final AddSupplyActivity activity;

    public AddSupplyItemCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        TeaClassifyItemBean bean = (TeaClassifyItemBean) response;
        // A count of zero shows a toast saying no sub-item data exists and returns before clearing
        // anything, so an earlier list stays available.
        if (bean.count == 0) {
            CommonUtils.showToast("暂无相关子项数据!");
            return;
        }
        // Both lists are cleared and then refilled in one pass, keeping name i aligned with item i
        // for whatever handles the pick.
        AddSupplyActivity.getTeaClassifyNames(activity).clear();
        AddSupplyActivity.getTeaClassifyItems(activity).clear();
        AddSupplyActivity.getTeaClassifyItems(activity).addAll(bean.list);
        for (TeaClassifyItemBean.ListBean data : AddSupplyActivity.getTeaClassifyItems(activity)) {
            AddSupplyActivity.getTeaClassifyNames(activity).add(data.teaTypeDetail);
        }
        AddSupplyActivity.showTeaClassifyPicker(activity, AddSupplyActivity.getTeaClassifyNames(activity).toArray(new String[AddSupplyActivity.getTeaClassifyNames(activity).size()]));
    }
}
