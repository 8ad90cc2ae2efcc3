/*
 * Dispatches a FieldWorkFragment row menu choice by its label. "修改" opens AddOtherActivity through
 * the fragment's edit launcher, and "删除" shows a confirmation dialog whose WeedDeleteConfirm
 * performs the delete.
 */
package app.fieldwork;

import com.melvoto.caijixitong.activity.teagroweractivity.AddOtherActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class WeedItemActionListener extends ItemActionCallback {
    public final FieldWorkFragment fragment;

    public WeedItemActionListener(FieldWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, String action) {
        // The labels must match exactly; any other label is ignored.
        if (action.equals("修改")) {
            fragment.startEditActivity(AddOtherActivity.class);
        } else if (action.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new WeedDeleteConfirm(this));
        }
    }
}
