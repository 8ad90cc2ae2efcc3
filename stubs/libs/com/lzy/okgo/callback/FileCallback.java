/*
 * Stand-in for com.lzy.okgo.callback.FileCallback of OkGo 3 (not served by any registry): saves the
 * response body to a file and hands the File to onSuccess. With a null folder it saves under
 * Environment.getExternalStorageDirectory() + "/download/"; with a null name it takes the name from
 * Content-Disposition, else from the URL's last path segment. An existing file of that name is
 * deleted first. downloadProgress is posted to the main thread while streaming (at most every
 * 300 ms, and once at the end).
 */
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private static final long REFRESH_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    /**
     * This stub has only the two-argument constructor. OkGo's FileCallback also has a no-argument
     * constructor and one that takes just the file name. Here, passing null for either argument
     * gives the default folder or the name taken from the response.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = destFileDir;
        if (TextUtils.isEmpty(dir)) {
            dir = Environment.getExternalStorageDirectory().getPath() + File.separator + "download" + File.separator;
        }
        String name = destFileName;
        if (TextUtils.isEmpty(name)) name = netFileName(response);

        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }

        ResponseBody body = response.body();
        if (body == null) return null;
        Handler handler = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long current = 0;
        long lastPost = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = SystemClock.elapsedRealtime();
                if (now - lastPost >= REFRESH_MS) {
                    lastPost = now;
                    postProgress(handler, current, total);
                }
            }
            out.flush();
        }
        postProgress(handler, current, total);
        return file;
    }

    /**
     * Each Progress from this stub carries only currentSize and totalSize. OkGo's own Progress
     * also gets fraction and speed filled in, and this stub never computes them.
     */
    private void postProgress(Handler handler, long current, long total) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    private static String netFileName(okhttp3.Response response) {
        String name = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int at = disposition.toLowerCase().indexOf("filename=");
            if (at >= 0) {
                name = disposition.substring(at + "filename=".length());
                int end = name.indexOf(';');
                if (end >= 0) name = name.substring(0, end);
                name = name.trim().replace("\"", "");
                try {
                    name = URLDecoder.decode(name, "UTF-8");
                } catch (Exception ignored) {
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        }
        if (name != null) name = name.substring(name.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) name = "unknownfile_" + System.currentTimeMillis();
        return name;
    }
}
