package app.buy;

import com.melvoto.caijixitong.activity.teagroweractivity.AddFerActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

/**
 * Dispatches the row menu. The labels must match menuItems in SeedlingBuyFragment exactly; any other
 * label does nothing.
 */
public class FertiBuyItemMenuCallback extends ItemActionCallback {

    public final SeedlingBuyFragment fragment;

    public FertiBuyItemMenuCallback(SeedlingBuyFragment f) { super(); fragment = f; }

    @Override
    public void onItemAction(int position, String model) {
        if (model.equals("修改")) {
            SeedlingBuyFragment.openActivity(fragment, AddFerActivity.class);
        } else if (model.equals("删除")) {
            // Deletion waits for the confirmation dialog.
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？",
                    new FertiBuyDeleteConfirmCallback(this));
        }
    }
}
