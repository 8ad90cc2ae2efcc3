/*
 * Handles the response to the list screen's area-name query. It writes into the activity's
 * singular name fields, which are separate from the plural ones the edit-open callback fills.
 */
package app.weltanor.form;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class CoprativeAreaQueryCallback extends ResultCallback {

    public CoprativeAreaQueryCallback(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onSuccess(Object data) {
        AreaNameBean bean = (AreaNameBean) data;
        if (bean.status) {
            // All five area names are stored before loadAreaName runs with the cooperative's
            // area id.
            activity.province = bean.data.province;
            activity.city = bean.data.city;
            activity.county = bean.data.county;
            activity.town = bean.data.town;
            activity.village = bean.data.village;
            activity.loadAreaName(activity.weltanorAreaId);

        } else {
            // A false status only shows this toast. The stored names keep their old values and
            // loadAreaName is not called.
            CommonUtils.showToast("暂未查询到地区!");
        }

    }
}
