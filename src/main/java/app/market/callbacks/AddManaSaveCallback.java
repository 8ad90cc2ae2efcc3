/*
 * Handles the save response for AddManaActivity. On a true status it sets the application's page
 * flag to the success marker and closes the screen with the pre_in/pre_out animation. Otherwise it
 * shows the server's message as a toast and the form stays open.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.marketactivity.AddManaActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class AddManaSaveCallback extends ResultCallback {
    public final AddManaActivity activity;

    public AddManaSaveCallback(AddManaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SaveBean saveBean = (SaveBean) data;
        if (saveBean.status) {
            ((MyApplication) this.activity.getApplication()).setPageFlag("成功");
            this.activity.finish();
            // overridePendingTransition is called right after finish so that the animation applies
            // to this closing transition.
            this.activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
            return;
        }
        CommonUtils.showToast(saveBean.message);
    }
}
