/*
 * Turns a picked action label into work on the fertilizer fragment. "修改" opens AddFerActivity.
 * "删除" shows a confirm dialog, and confirming it later deletes the selected item. Any other label
 * does nothing.
 */
package app.buy;

import com.melvoto.caijixitong.activity.teagroweractivity.AddFerActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class ActionSelectCallback extends ItemActionCallback {
    /**
     * Public so that DeleteConfirmCallback2 can reach the fragment through this callback.
     */
    public final FertilizerBuyFragment fragment;

    public ActionSelectCallback(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, String action) {
        if (action.equals("修改")) {
            fragment.openActivity(AddFerActivity.class);
        } else if (action.equals("删除")) {
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new DeleteConfirmCallback2(this));
        }
    }

}
