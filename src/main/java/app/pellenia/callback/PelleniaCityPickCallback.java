/*
 * Applies a city chosen in the picker: the city id is read from the screen's city list at the
 * picked position, the name is shown, the id becomes the active area id and the first page is
 * reloaded.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class PelleniaCityPickCallback extends ItemActionCallback {
    public final PelleniaListActivity activity;

    public PelleniaCityPickCallback(PelleniaListActivity pelleniaListActivity) {
        this.activity = pelleniaListActivity;
    }

    @Override
    public void onItemAction(int position, String cityName) {
        // Position indexes the city list directly; a position outside the list throws from get.
        PelleniaListActivity.setCityId(this.activity, ((ProvinceBean.DataBean) PelleniaListActivity.getCityList(this.activity).get(position)).id);
        PelleniaListActivity.getCityView(this.activity).setText(cityName);
        // setAreaId reads the city id just stored, so these two calls must stay in this order.
        PelleniaListActivity.setAreaId(this.activity, PelleniaListActivity.getCityId(this.activity));
        PelleniaListActivity.reloadFirstPage(this.activity);
    }
}
