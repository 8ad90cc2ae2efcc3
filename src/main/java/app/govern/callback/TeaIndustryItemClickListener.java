/*
 * Routes list item actions on TeaIndustryActivity by action label. The edit label starts an
 * area-name lookup, and the delete label opens a confirmation dialog.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;

public class TeaIndustryItemClickListener extends ItemActionCallback {
    public final TeaIndustryActivity activity;

    public TeaIndustryItemClickListener(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String action) {
        if (action.equals("修改")) {
            // The lookup uses the activity's districtId field, not position.
            activity.loadAreaName(activity.districtId);
        } else if (action.equals("删除")) {
            // Accepting the dialog calls TeaIndustryDeleteConfirmListener, which calls deleteItem.
            new DialogHelper().showDialog(activity, "删除", "确定要删除此项信息吗？", new TeaIndustryDeleteConfirmListener(this));
        }
    }
}
