/*
 * Handles the option picked in a PickFragment row's menu: 修改 opens AddPickActivity through the
 * fragment, while 删除 first shows a confirmation dialog whose confirm step goes to
 * DeleteConfirmCallback.
 */
package app.fieldwork;

import com.melvoto.caijixitong.activity.teagroweractivity.AddPickActivity;

import app.base2.ItemActionCallback;

import app.net.DialogHelper;

public class ItemMenuCallback extends ItemActionCallback {
    public final PickFragment fragment;

    public ItemMenuCallback(PickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int pos, String val) {
        if (val.equals("修改")) {
            PickFragment.launchActivity(fragment, AddPickActivity.class);
        } else if (val.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new DeleteConfirmCallback(this));
        }
    }
}
