/*
 * Handles the label picked from a row's menu. "修改" opens AddWorkMessageActivity through the
 * fragment with the row's copied fields. "删除" first asks for confirmation in a dialog whose
 * confirm step is FertiDeleteConfirm. Any other label does nothing.
 */
package app.fieldwork;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class FertiChoiceCallback extends ItemActionCallback {
    public final FertiListFragment fragment;

    public FertiChoiceCallback(FertiListFragment fertiListFragment) {
        this.fragment = fertiListFragment;
    }

    @Override public void onItemAction(int which, String item) {
        if (item.equals("修改")) {
            FertiListFragment.launchEditor(fragment, AddWorkMessageActivity.class);
        } else if (item.equals("删除")) {
            DialogHelper dialogUtils = new DialogHelper();
            dialogUtils.showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new FertiDeleteConfirm(this));
        }
    }
}
