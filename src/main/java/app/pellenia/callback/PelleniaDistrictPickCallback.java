/*
 * Applies a county chosen in the picker: the county id is read from the screen's county list at
 * the picked position, the name is shown, the id becomes the active area id and the first page is
 * reloaded.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class PelleniaDistrictPickCallback extends ItemActionCallback {
    public final PelleniaListActivity activity;

    public PelleniaDistrictPickCallback(PelleniaListActivity pelleniaListActivity) {
        this.activity = pelleniaListActivity;
    }

    @Override
    public void onItemAction(int position, String countyName) {
        // Position indexes the county list directly; a position outside the list throws from get.
        PelleniaListActivity.setCountyId(this.activity, ((ProvinceBean.DataBean) PelleniaListActivity.getCountyList(this.activity).get(position)).id);
        PelleniaListActivity.getCountyView(this.activity).setText(countyName);
        // This reads the county id stored above, so the calls must keep this order.
        PelleniaListActivity.setAreaId(this.activity, PelleniaListActivity.getCountyId(this.activity));
        PelleniaListActivity.reloadFirstPage(this.activity);
    }
}
