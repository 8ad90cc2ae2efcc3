/*
 * Acts on a row menu choice in FlagshipActivity by its label. "修改" starts an area name lookup for
 * the activity's district ids, and "删除" asks for confirmation before deleting.
 */
package app.form.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;

public class FlagshipItemMenuListener extends ItemActionCallback {

    public final FlagshipActivity activity;

    public FlagshipItemMenuListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String item) {
        // Matching is by exact label text, and any other label is ignored.
        if (item.equals("修改")) {
            activity.lookupAreaName(activity.districtIds);
        } else if (item.equals("删除")) {
            new DialogHelper().showDialog(activity, "删除", "确定要删除此项信息吗？", new FlagshipDeleteConfirmCallback(this));
        }
    }
}
