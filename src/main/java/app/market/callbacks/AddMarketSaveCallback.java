/*
 * Handles the save response for AddMarketActivity. A true status marks the application's page flag
 * with the success value, finishes the screen and plays the pre_in/pre_out animation. A false
 * status shows the server's message as a toast and keeps the form open.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.marketactivity.AddMarketActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class AddMarketSaveCallback extends ResultCallback {
    public final AddMarketActivity activity;

    public AddMarketSaveCallback(AddMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SaveBean saveBean = (SaveBean) data;
        if (saveBean.status) {
            ((MyApplication) this.activity.getApplication()).setPageFlag("成功");
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
            return;
        }
        CommonUtils.showToast(saveBean.message);
    }
}
