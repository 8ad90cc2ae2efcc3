/*
 * Handles a tea sub-item response for the demand form. It rebuilds the sub-item list and a name
 * list taken from each item's teaTypeDetail, then opens the child-type picker. Unlike the location
 * callbacks, it tests the item count rather than a status flag.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.TeaClassifyItemBean;

public class AddDemandSubItemCallback extends ResultCallback {
    public final AddDemandActivity activity;

    public AddDemandSubItemCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        TeaClassifyItemBean bean = (TeaClassifyItemBean) response;
        // With a count of zero, it shows a toast saying no sub-item data exists and returns before
        // clearing, so the earlier sub-item lists stay as they were.
        if (bean.count == 0) {
            CommonUtils.showToast("暂无相关子项数据!");
            return;
        }
        AddDemandActivity.getTeaClassifyNames(activity).clear();
        AddDemandActivity.getTeaClassifyItems(activity).clear();
        AddDemandActivity.getTeaClassifyItems(activity).addAll(bean.list);
        for (TeaClassifyItemBean.ListBean data : AddDemandActivity.getTeaClassifyItems(activity)) {
            AddDemandActivity.getTeaClassifyNames(activity).add(data.teaTypeDetail);
        }
        activity.showTeaChildTypePicker(AddDemandActivity.getTeaClassifyNames(activity).toArray(new String[AddDemandActivity.getTeaClassifyNames(activity).size()]));
    }
}
