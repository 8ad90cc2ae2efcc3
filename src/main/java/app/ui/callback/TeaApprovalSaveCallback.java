package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

/**
 * 茶叶子项保存（回调）
 * 成功后关闭对话框，提示联系管理员进行审核
 */
public class TeaApprovalSaveCallback extends ResultCallback {

    public final TeaSubmitListener owner;

    /**
     * Reaches activity and dialog through the owning TeaSubmitListener.
     */
    public TeaApprovalSaveCallback(TeaSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        SaveBean bean = (SaveBean) data;
        // On success the dialog is dismissed. On failure it stays open and bean.message goes to
        // CommonUtils.showToast, so the input can be resubmitted.
        if (bean.status == true) {
            ((MyApplication) owner.activity.getApplication()).setPageFlag("成功");
            owner.dialog.dismiss();
            CommonUtils.showToast("请联系管理员进行审核");
        } else {
            CommonUtils.showToast(bean.message);
        }
    }

}
