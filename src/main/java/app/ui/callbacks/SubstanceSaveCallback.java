/*
 * On a successful save response, stores the server's message string as the content activity's file
 * path; a failed status leaves the path unchanged and shows nothing.
 */
package app.ui.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.SubstanceActivity;
import com.melvoto.caijixitong.bean.SaveBean;

/**
 * 功能：内容保存回调。
 * 保存成功后，将服务端返回的 message 作为文件路径存入 activity。
 */
public class SubstanceSaveCallback extends ResultCallback {
    public final SubstanceActivity activity;

    public SubstanceSaveCallback(SubstanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SaveBean bean = (SaveBean) data;
        if (bean.status) {
            // In this response, message carries a file path rather than error text.
            SubstanceActivity.setFilePath(activity, bean.message);
        }
    }
}
