/*
 * Dispatches the brand item menu by its label text.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;

public class BrandItemMenuListener extends ItemActionCallback {
    public final TeaBrandActivity activity;

    public BrandItemMenuListener(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        // The edit label starts an area-name lookup for the activity's districtIds. The delete
        // label only opens a confirm dialog, and deletion waits for its confirm. Other labels do
        // nothing.
        if (label.equals("修改")) {
            activity.queryAreaName(activity.districtIds);
        } else if (label.equals("删除")) {
            new DialogHelper().showDialog(activity, "删除", "确定要删除此项信息吗？", new BrandDeleteConfirmListener(this));
        }
    }
}
