package app.net;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.base2.ItemActionCallback;

/**
 * The list picker: an AlertDialog listing the names under the title; a tap
 * hands the position and the name to the callback.
 */
public class PickerLauncher {

    public void show(Context context, String title, final String[] names, final ItemActionCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onItemAction(which, names[which]);
                    }
                })
                .show();
    }
}
