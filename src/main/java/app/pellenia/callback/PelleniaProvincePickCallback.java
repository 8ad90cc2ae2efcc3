/*
 * Applies a province chosen in the picker: the province id is read from the screen's province list
 * at the picked position, the name is shown, the id becomes the active area id and the first page
 * is reloaded.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class PelleniaProvincePickCallback extends ItemActionCallback {
    public final PelleniaListActivity activity;

    public PelleniaProvincePickCallback(PelleniaListActivity pelleniaListActivity) {
        this.activity = pelleniaListActivity;
    }

    @Override
    public void onItemAction(int position, String provinceName) {
        // Position indexes the province list directly; a position outside the list throws from
        // get.
        PelleniaListActivity.setProvinceId(this.activity, ((ProvinceBean.DataBean) PelleniaListActivity.getProvinceList(this.activity).get(position)).id);
        PelleniaListActivity.getProvinceView(this.activity).setText(provinceName);
        // This reads the province id stored above, so the calls must keep this order.
        PelleniaListActivity.setAreaId(this.activity, PelleniaListActivity.getProvinceId(this.activity));
        PelleniaListActivity.reloadFirstPage(this.activity);
    }
}
