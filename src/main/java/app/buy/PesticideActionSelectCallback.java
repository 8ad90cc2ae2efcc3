/*
 * Dispatches PesticideBuyFragment's row menu by label. The edit label opens AddFerActivity through
 * the fragment, the delete label first shows a confirm dialog, and any other label does nothing.
 */
package app.buy;

import com.melvoto.caijixitong.activity.teagroweractivity.AddFerActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class PesticideActionSelectCallback extends ItemActionCallback {

    /**
     * Public so that FertiInputDeleteConfirmCallback can reach the fragment through this object.
     */
    public final PesticideBuyFragment fragment;

    public PesticideActionSelectCallback(PesticideBuyFragment f) { super(); fragment = f; }

    @Override
    public void onItemAction(int position, String model) {
        if (model.equals("修改")) {
            fragment.openDetail(AddFerActivity.class);
        } else if (model.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？",
                    new FertiInputDeleteConfirmCallback(this));
        }
    }
}
