/*
 * Handles the area-name lookup that comes before editing a cooperative. When status is true, it
 * copies the response's five names, province through village, into the list activity's plural
 * fields. It then opens EditCoptateActivity.
 */
package app.weltanor.form;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.EditCoptateActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class CoprativeAreaEditOpenCallback extends ResultCallback {

    public CoprativeAreaEditOpenCallback(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onSuccess(Object data) {
        AreaNameBean bean = (AreaNameBean) data;
        if (bean.status) {
            activity.provinces = bean.data.province;
            activity.citys = bean.data.city;
            activity.countys = bean.data.county;
            activity.towns = bean.data.town;
            activity.villages = bean.data.village;
            CoprativeListActivity.openEditActivityStatic(activity,EditCoptateActivity.class);
        } else {
            // A false status still opens the edit screen. The five name fields then keep whatever
            // values they held from an earlier lookup.
            CoprativeListActivity.openEditActivityStatic(activity,EditCoptateActivity.class);


        }

    }
}
