/*
 * Applies a province pick on FlagshipActivity. It stores the chosen entry's id and shows its name,
 * then sets that id as the area filter and reloads the list.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class FlagshipProvincePickListener extends ItemActionCallback {

    public final FlagshipActivity activity;

    public FlagshipProvincePickListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        // The id and text are written to the activity's fields directly rather than through static
        // setters.
        activity.provinceId = ((ProvinceBean.DataBean) FlagshipActivity.getProvinces(activity).get(position)).id;
        activity.provinceText.setText(item);
        // This reads provinceId, so the assignment above must come first.
        FlagshipActivity.setAreaCode(activity, activity.provinceId);
        FlagshipActivity.refreshList(activity);
    }
}
