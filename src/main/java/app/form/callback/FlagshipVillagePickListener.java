/*
 * Applies a pick from FlagshipActivity's town list. It stores the chosen entry's id as the town id
 * and shows its name, then makes that id the area filter and reloads the list.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class FlagshipVillagePickListener extends ItemActionCallback {

    public final FlagshipActivity activity;

    public FlagshipVillagePickListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        FlagshipActivity.setTownId(activity, ((ProvinceBean.DataBean) FlagshipActivity.getTowns(activity).get(position)).id);
        FlagshipActivity.getTownText(activity).setText(item);
        // This reads activity.townId, so it must follow the setTownId call above.
        FlagshipActivity.setAreaCode(activity, activity.townId);
        FlagshipActivity.refreshList(activity);
    }
}
