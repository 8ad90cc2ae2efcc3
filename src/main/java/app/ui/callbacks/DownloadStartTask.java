/*
 * Starts an APK download when its trigger fires. It shows a blocking dialog and hands it, with the
 * expected file size, to ApkDownloadCallback, which receives the response of a GET request to the
 * stored URL.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;

import app.base2.VoidCallback;
import app.net.ApkDownloadCallback;

import com.lzy.okgo.request.GetRequest;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;

/**
 * 功能：版本升级下载回调。
 * 弹出不可取消的对话框，发起 GetRequest 下载 APK。
 */
public class DownloadStartTask extends VoidCallback {
    public final MainActivity activity;
    public final String downloadUrl;
    public final long fileSize;

    public DownloadStartTask(MainActivity activity, String downloadUrl, long fileSize) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.fileSize = fileSize;
    }

    @Override
    public void onDone() {
        Dialog progressDialog = new AlertDialog.Builder(activity).create();
        // Not cancelable, so back presses and outside taps cannot dismiss it while the download
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetRequest request = new GetRequest(downloadUrl);
        // Tagging with the activity groups the request under that tag in OkGo, so requests can
        // later be cancelled by the same tag.
        request.tag(activity);
        request.execute(new ApkDownloadCallback(progressDialog, fileSize));
    }
}
