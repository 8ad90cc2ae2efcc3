/*
 * Acts on the label chosen in a list item's menu. The edit label starts the area-name lookup for
 * the activity's districtId. The delete label opens a confirm dialog whose callback holds this
 * listener. Any other label does nothing.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;

public class CoprativeItemActionListener extends ItemActionCallback {

    public CoprativeItemActionListener(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onItemAction(int which, String text) {
        if (text.equals("修改")) {
            activity.loadAreaNameWithCallback(activity.districtId);

        } else if (text.equals("删除")) {
            DialogHelper helper = new DialogHelper();
            helper.showDialog(activity, "删除", "确定要删除此项信息吗？", new CoprativeDeleteConfirmCallback(this));
        }

    }
}
