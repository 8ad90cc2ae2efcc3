/*
 * Stand-in for me.rosuh.filepicker.config.FilePickerManager of AndroidFilePicker (not served by
 * any registry; a Kotlin object there, hence INSTANCE): binds the picker to the calling activity
 * and keeps the paths the user chose.
 */
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {

    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private WeakReference<Activity> contextRef;
    private List<String> dataList = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        contextRef = new WeakReference<>(activity);
        return new FilePickerConfig(this);
    }

    /** The paths chosen in the last pick. */
    public List<String> obtainData() {
        return dataList;
    }

    /** Called by FilePickerActivity when the user confirms. */
    public void saveData(List<String> paths) {
        dataList = paths;
    }

    Activity activity() {
        return contextRef == null ? null : contextRef.get();
    }
}
