/*
 * Applies a city pick on FlagshipActivity. It stores the chosen entry's id and shows its name,
 * then makes that id the area filter and reloads the list.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class FlagshipCityPickListener extends ItemActionCallback {

    public final FlagshipActivity activity;

    public FlagshipCityPickListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        FlagshipActivity.setCityId(activity, ((ProvinceBean.DataBean) FlagshipActivity.getCities(activity).get(position)).id);
        FlagshipActivity.getCityText(activity).setText(item);
        // This reads activity.cityId, so it must follow the setCityId call two lines above.
        FlagshipActivity.setAreaCode(activity, activity.cityId);
        FlagshipActivity.refreshList(activity);
    }
}
