/*
 * Handles the save response for AddMessageActivity. A true status sets the application's page flag
 * to the success marker and moves on to AddMarketActivity. A false status shows the server's
 * message as a toast.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMarketActivity;
import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class AddMessageSaveCallback extends ResultCallback {
    public final AddMessageActivity activity;

    public AddMessageSaveCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SaveBean saveBean = (SaveBean) data;
        if (saveBean.status) {
            ((MyApplication) this.activity.getApplication()).setPageFlag("成功");
            // This screen is not finished here; the server's message is stored as its userId before
            // AddMarketActivity opens.
            this.activity.userId = saveBean.message;
            this.activity.navigateTo(AddMarketActivity.class);
            return;
        }
        // On failure the same message field carries the text shown to the user, who stays on the
        // form.
        CommonUtils.showToast(saveBean.message);
    }
}
