/*
 * Dispatches the option picked from ManaDataActivity's menu by its text. The edit option opens
 * AddManaActivity, and the delete option deletes only after a confirmation dialog is accepted. Any
 * other text does nothing.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddManaActivity;
import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class ManaDataOptionCallback extends ItemActionCallback {
    public final ManaDataActivity activity;

    public ManaDataOptionCallback(ManaDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        if (name.equals("修改")) {
            this.activity.openActivity(AddManaActivity.class);
        } else if (name.equals("删除")) {
            // Passing this gives the confirm callback a route back to the activity through its
            // option field.
            new DialogHelper().showDialog(this.activity, "删除", "确定要删除此项信息吗？", new ManaDataDeleteConfirmCallback(this));
        }
    }
}
