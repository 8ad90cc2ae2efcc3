/*
 * Applies a province picked from a list dialog to AddGovernActivity, storing the chosen entry's id
 * and showing its name.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

public class AddGovernPickCallback extends ItemActionCallback {
    public final AddGovernActivity activity;

    public AddGovernPickCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        // The index which points into the activity's area list, so the dialog's items must follow
        // that list's order; index 2 picks the third DataBean's id.
        activity.provinceCode = ((ProvinceBean.DataBean) AddGovernActivity.getAreaList(activity).get(which)).id;
        this.activity.provinceText.setText(name);
    }
}
