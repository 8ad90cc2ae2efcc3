package core.framework.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The item menu of TeaIndustryActivity: an AlertDialog listing the items
 * under the title; a tap hands the position to the listener.
 */
public class ItemsDialog {

    public interface OnItemClickListener {
        void onClick(int which);
    }

    public void show(Context context, String title, String[] items, final OnItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(which);
                    }
                })
                .show();
    }
}
