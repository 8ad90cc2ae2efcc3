package app.buy;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.teagroweractivity.AddFerActivity;

/**
 * 项目操作监听器
 */
public class ItemActionListener extends ItemActionCallback {

    public final FuelBuyFragment fragment;

    public ItemActionListener(FuelBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int index, String option) {
        // Options are matched by display text, so these must equal actionOptions in
        // FuelBuyFragment; any other option does nothing.
        if (option.equals("修改")) {
            FuelBuyFragment.openActivityFor(fragment, AddFerActivity.class);
        } else if (option.equals("删除")) {
            // Deletion waits for confirmation in the dialog; DeleteConfirmCallback sends the
            // request.
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new DeleteConfirmCallback(this));
        }
    }
}
