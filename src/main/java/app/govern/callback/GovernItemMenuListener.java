/*
 * Dispatches the governance item menu by its label text. Two labels open the tea garden or
 * business list for the item, one starts an area-name lookup for editing, and one asks to confirm
 * a delete. Unmatched labels do nothing.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;

public class GovernItemMenuListener extends ItemActionCallback {
    public final GovernListActivity activity;

    public GovernItemMenuListener(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        if (label.equals("茶园调查信息")) {
            GovernListActivity.openDetail(activity, TeagardenListActivity.class);
        } else if (label.equals("茶叶经营主体调查信息")) {
            GovernListActivity.openDetail(activity, BusinessListActivity.class);
        } else if (label.equals("修改")) {
            // Editing does not open the screen here. GovernAreaNameCallback opens
            // AddGovernActivity after a successful area-name lookup.
            activity.queryAreaName(activity.districtIds);
        } else if (label.equals("删除")) {
            // The delete waits for the dialog's confirm, which goes through
            // GovernDeleteConfirmListener.
            new DialogHelper().showDialog(activity, "删除", "确定要删除此项信息吗？", new GovernDeleteConfirmListener(this));
        }
    }
}
