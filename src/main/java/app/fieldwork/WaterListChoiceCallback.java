/*
 * Dispatches a row menu choice for WaterFragment by exact label text. "修改" opens AddWaterActivity
 * through openActivity, and "删除" shows a confirmation dialog whose confirm step is
 * WaterListDeleteConfirm. Other labels are ignored.
 */
package app.fieldwork;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWaterActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class WaterListChoiceCallback extends ItemActionCallback {
    public final WaterFragment fragment;

    public WaterListChoiceCallback(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override public void onItemAction(int which, String item) {
        if (item.equals("修改")) {
            fragment.openActivity(AddWaterActivity.class);
        } else if (item.equals("删除")) {
            DialogHelper dialogUtils = new DialogHelper();
            dialogUtils.showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new WaterListDeleteConfirm(this));
        }
    }
}
