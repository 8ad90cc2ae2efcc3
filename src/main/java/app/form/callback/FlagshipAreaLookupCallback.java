package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class FlagshipAreaLookupCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipAreaLookupCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AreaNameBean bean = (AreaNameBean) result;
        if (bean.status) {
            // All five names are stored before initArea runs. initArea gets the user's own area
            // code, not anything from this response.
            FlagshipActivity.setProvinceName(activity, bean.data.province);
            FlagshipActivity.setCityName(activity, bean.data.city);
            FlagshipActivity.setCountyName(activity, bean.data.county);
            FlagshipActivity.setTownName(activity, bean.data.town);
            FlagshipActivity.setVillageName(activity, bean.data.village);
            FlagshipActivity.initArea(activity, FlagshipActivity.getUserAreaCode(activity));
        } else {
            // On failure the stored names keep their earlier values.
            CommonUtils.showToast("暂未查询到地区!");
        }
    }
}
