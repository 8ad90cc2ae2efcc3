package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.EditShopActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class FlagshipAreaEditCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipAreaEditCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AreaNameBean bean = (AreaNameBean) result;
        if (bean.status) {
            // Edit names are set only on success. The edit screen opens either way, so on failure
            // it keeps whatever edit names were set before.
            FlagshipActivity.setEditProvinceName(activity, bean.data.province);
            FlagshipActivity.setEditCityName(activity, bean.data.city);
            FlagshipActivity.setEditCountyName(activity, bean.data.county);
            FlagshipActivity.openActivity(activity, EditShopActivity.class);
        } else {
            FlagshipActivity.openActivity(activity, EditShopActivity.class);
        }
    }
}
