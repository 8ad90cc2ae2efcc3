/*
 * Stand-in for me.rosuh.filepicker.config.FilePickerConfig of AndroidFilePicker (not served by any
 * registry): opens FilePickerActivity for a result from the activity bound by
 * FilePickerManager.from.
 */
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import me.rosuh.filepicker.FilePickerActivity;

public final class FilePickerConfig {

    private final FilePickerManager pickerManager;

    FilePickerConfig(FilePickerManager pickerManager) {
        this.pickerManager = pickerManager;
    }

    public void forResult(int requestCode) {
        Activity activity = pickerManager.activity();
        if (activity == null) return;
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
    }
}
