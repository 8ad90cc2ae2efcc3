/*
 * Handles a general file download with the same progress display as the APK download, using the
 * download layout. Success and error both close the dialog with a toast. The success toast names
 * sdcard/download, and the file is not opened.
 */
package app.net;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import common.util.CommonUtils;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.melvoto.caijixitong.R;

import java.io.File;

public final class FileDownloadCallback extends FileCallback {
    public final Dialog dialog;

    public final long totalSize;


    public FileDownloadCallback(Dialog dialog,long totalSize) {
        // Null arguments leave the target folder and file name to FileCallback.
        super(null,null);
        this.dialog = dialog;
        this.totalSize = totalSize;
    }

    @Override
    public void downloadProgress(Progress progress) {
        long currentSize = progress.currentSize;
        // A fresh view is inflated and set on every progress event, not updated in place.
        View view = CommonUtils.inflate(R.layout.alert_download);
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
        CommonUtils.showToast("下载成功!已保存至 sdcard/download");
        dialog.dismiss();
    }

}
