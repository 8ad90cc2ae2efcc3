/*
 * Compares the server's version code with the installed one passed to the constructor. Only when
 * the server's is strictly greater does it ask the main screen to show the upgrade dialog with the
 * download URL and size.
 */
package app.ui.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.bean.VersionBean;

/**
 * 功能：版本检查回调。
 * 比较服务端版本号与本地版本，若服务端版本更高则显示升级对话框。
 */
public class VersionCheckCallback extends ResultCallback {
    public final MainActivity activity;
    public final int currentVersionCode;

    public VersionCheckCallback(MainActivity activity, int currentVersionCode) {
        this.activity = activity;
        this.currentVersionCode = currentVersionCode;
    }

    @Override
    public void onSuccess(Object data) {
        VersionBean bean = (VersionBean) data;
        if (bean.status) {
            // Both fields arrive as strings; a non-numeric value makes parseLong or parseInt throw
            // NumberFormatException.
            long fileSize = Long.parseLong(bean.data.updateSize);
            int serverVersionCode = Integer.parseInt(bean.data.code);
            String downloadUrl = bean.data.url;
            // For example, installed 5 and server "6" show the dialog, while equal codes do not.
            if (this.currentVersionCode < serverVersionCode) {
                MainActivity.showUpgradeDialog(activity, downloadUrl, fileSize);
            }
        }
    }
}
