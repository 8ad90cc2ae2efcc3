/*
 * Dispatches MarketListActivity's item menu by option text. The edit info option starts an area
 * name lookup for the entry's districtId. The business data option opens ManaDataActivity. The
 * delete option asks for confirmation before deleting, and any other text is ignored.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class MarketListOptionCallback extends ItemActionCallback {
    public final MarketListActivity activity;

    public MarketListOptionCallback(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        if (name.equals("修改信息")) {
            activity.loadAreaName(activity.districtId);
            // The return ends this branch, so the later checks are only reached for the other
            // options.
            return;
        }
        if (name.equals("经营数据")) {
            MarketListActivity.openActivity(this.activity, ManaDataActivity.class);
        } else if (name.equals("删除")) {
            new DialogHelper().showDialog(this.activity, "删除", "确定要删除此项信息吗？", new MarketListDeleteConfirmCallback(this));
        }
    }
}
