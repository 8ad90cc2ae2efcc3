/*
 * Handles FrostFragment's row menu. "修改" opens AddFrostActivity with the fields that the row click
 * stored. "删除" first shows a confirmation dialog, whose FrostDeleteConfirmCallback then performs
 * the delete.
 */
package app.fieldwork;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.teagroweractivity.AddFrostActivity;

public class FrostItemMenuCallback extends ItemActionCallback {
    public final FrostFragment fragment;

    public FrostItemMenuCallback(FrostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int index, String action) {
        // Matches on label text and ignores index. Any other label does nothing.
        if(action.equals("修改")){
            fragment.openActivity(AddFrostActivity.class);
        }else if (action.equals("删除")){
            DialogHelper dialogtw=new DialogHelper();
            dialogtw.showDialog(fragment.context,"删除","确定要删除此项信息吗？",
                    new FrostDeleteConfirmCallback(this));
        }
    }
}
