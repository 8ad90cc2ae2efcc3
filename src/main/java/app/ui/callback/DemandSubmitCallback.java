/*
 * Handles the reply to a tea sub-item submission started by DemandSubmitClickListener. Success
 * sets the success page flag, dismisses that listener's bottom sheet and tells the user to contact
 * an administrator for review; failure shows the server's message and leaves the sheet open.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class DemandSubmitCallback extends ResultCallback {

    public final DemandSubmitClickListener parent;

    public DemandSubmitCallback(DemandSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status) {
            ((MyApplication) parent.activity.getApplication()).setPageFlag("成功");
            parent.dialog.dismiss();
            CommonUtils.showToast("请联系管理员进行审核");
        } else {
            CommonUtils.showToast(saveBean.message);
        }
    }
}
