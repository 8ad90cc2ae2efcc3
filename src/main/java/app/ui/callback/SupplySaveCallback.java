/*
 * Handles the save response of the supply form. On success it sets the application's page flag to
 * the success marker and closes the activity; otherwise it shows the server's message as a toast
 * and keeps the form open.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SupplySaveCallback extends ResultCallback {

    public final AddSupplyActivity activity;

    public SupplySaveCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            activity.finish();
        } else {
            CommonUtils.showToast(saveBean.message);
        }
    }
}
