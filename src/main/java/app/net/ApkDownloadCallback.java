/*
 * Handles an APK download: each progress event re-inflates the update layout into the caller's
 * dialog and fills it from the fixed totalSize and the bytes received so far. On error or success
 * the dialog closes and a toast appears. On success the system installer is launched on the saved
 * file.
 */
package app.net;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import common.util.CommonUtils;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;

import java.io.File;
import java.io.IOException;

public final class ApkDownloadCallback extends FileCallback {


    public final Dialog dialog;
    public final long totalSize;


    public ApkDownloadCallback(Dialog dialog, long totalSize) {
        // Null for both FileCallback arguments leaves the target folder and file name to
        // FileCallback itself.
        super(null,null);
        this.dialog = dialog;
        this.totalSize = totalSize;
    }

    @Override
    public void downloadProgress(Progress progress) {
        long currentSize = progress.currentSize;
        View view = CommonUtils.inflate(R.layout.alert_update);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        CommonUtils.updateProgress(totalSize,currentSize,view);
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        CommonUtils.showToast("下载失败！");
        dialog.dismiss();
    }

    @Override
    public void onSuccess(Response<File> response) {
        CommonUtils.showToast("下载成功!");
        dialog.dismiss();
        File file = response.body();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Sets mode 644 so the installer can read the file; if chmod fails to start, the error is
        // only printed and installation still proceeds.
        String[] cmd = { "chmod", "644", file.toString() };
        ProcessBuilder builder = new ProcessBuilder(cmd);
        try {
            builder.start();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(MyApplication.appContext, "com.melvoto.caijixitong.fileProvider", file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        MyApplication.appContext.startActivity(intent);
    }

}
