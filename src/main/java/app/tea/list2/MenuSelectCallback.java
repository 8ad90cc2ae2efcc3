/*
 * Acts on a row menu choice. "修改" opens the sale editor, and "删除" shows a confirmation dialog
 * whose callback deletes the item. Any other text does nothing.
 */
package app.tea.list2;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaSaleActivity;

public class MenuSelectCallback extends ItemActionCallback {
    public final TeaSaleFragment fragment;

    public MenuSelectCallback(TeaSaleFragment teaSaleFragment) {
        fragment=teaSaleFragment;
    }

    @Override
    public void onItemAction(int index, String text) {
        // The text must not be null, since equals is called on it.
        if (text.equals("修改")) {
            fragment.openEditor(AddTeaSaleActivity.class);
        } else if (text.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new DeleteConfirmCallback(this));
        }
    }
}
