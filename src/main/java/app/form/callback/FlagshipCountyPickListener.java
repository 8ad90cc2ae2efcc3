/*
 * Applies a county pick on FlagshipActivity. It stores the chosen entry's id and shows its name,
 * then makes that id the area filter and reloads the list.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class FlagshipCountyPickListener extends ItemActionCallback {

    public final FlagshipActivity activity;

    public FlagshipCountyPickListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        FlagshipActivity.setCountyId(activity, ((ProvinceBean.DataBean) FlagshipActivity.getCounties(activity).get(position)).id);
        FlagshipActivity.getCountyText(activity).setText(item);
        // This reads activity.countyId, so it must come after the setCountyId call above.
        FlagshipActivity.setAreaCode(activity, activity.countyId);
        FlagshipActivity.refreshList(activity);
    }
}
