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
            // All five area names are stored before loadAreaNameStatic runs with the cooperative's
            // area id.
            CoprativeListActivity.setProvince(activity, bean.data.province);
            CoprativeListActivity.setCity(activity, bean.data.city);
            CoprativeListActivity.setCounty(activity,bean.data.county);
            CoprativeListActivity.setTown(activity,bean.data.town);
            CoprativeListActivity.setVillage(activity,bean.data.village);
            CoprativeListActivity.loadAreaNameStatic(activity, CoprativeListActivity.getWeltanorAreaId(activity));

        } else {
            // A failed status stores nothing and makes no further request.
            CommonUtils.showToast("暂未查询到地区!");
        }

    }
}
