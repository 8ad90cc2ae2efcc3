/*
 * Handles the area-name reply for PelleniaListActivity: with a true status it copies province,
 * city, county, town and village into the activity and only then opens EditTeaMessageActivity;
 * otherwise it shows a toast and stays on the list.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.EditTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class PelleniaAreaResult extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaAreaResult(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }
    @Override
    public void onSuccess(Object result) {
        AreaNameBean areaNameBean = (AreaNameBean) result;
        if(areaNameBean.status == true){
            PelleniaListActivity.setProvince(activity, areaNameBean.data.province);
            PelleniaListActivity.setCity(activity, areaNameBean.data.city);
            PelleniaListActivity.setCounty(activity, areaNameBean.data.county);
            PelleniaListActivity.setTown(activity, areaNameBean.data.town);
            PelleniaListActivity.setVillage(activity, areaNameBean.data.village);
            // Navigation comes after all five setters, so the edit screen is opened with the area
            // fields already set.
            PelleniaListActivity.navigateTo(activity, EditTeaMessageActivity.class);
        }else {
            // A false status means the edit screen is never opened.
            CommonUtils.showToast("暂未查询到地区!");
        }
    }
}
