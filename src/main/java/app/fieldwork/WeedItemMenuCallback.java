/*
 * Handles WeedFragment's row menu. "修改" calls WeedFragment.launchEditor with AddWeedActivity. "删除"
 * shows a confirmation dialog whose WeedDeleteConfirmCallback carries this callback on to the
 * delete.
 */
package app.fieldwork;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWeedActivity;

public class WeedItemMenuCallback extends ItemActionCallback {
    public final WeedFragment fragment;

    public WeedItemMenuCallback(WeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int index, String action) {
        // Labels are compared by text and index is ignored. Any other label does nothing.
        if(action.equals("修改")){
            WeedFragment.launchEditor(fragment, AddWeedActivity.class);
        }else if (action.equals("删除")){
            DialogHelper dialogtw=new DialogHelper();
            dialogtw.showDialog(fragment.context,"删除","确定要删除此项信息吗？",
                    new WeedDeleteConfirmCallback(this));
        }
    }
}
