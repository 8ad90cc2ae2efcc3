/*
 * Dispatches OtherBuyFragment's row menu by label. The edit label opens AddDataActivity through
 * the fragment, the delete label first shows a confirm dialog, and any other label does nothing.
 */
package app.buy;

import com.melvoto.caijixitong.activity.teagroweractivity.AddDataActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class OtherActionSelectCallback extends ItemActionCallback {

    /**
     * Public so that DataBuyDeleteConfirmCallback can reach the fragment through this object.
     */
    public final OtherBuyFragment fragment;

    public OtherActionSelectCallback(OtherBuyFragment f) { super(); fragment = f; }

    @Override
    public void onItemAction(int position, String model) {
        if (model.equals("修改")) {
            fragment.openDetail(AddDataActivity.class);
        } else if (model.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？",
                    new DataBuyDeleteConfirmCallback(this));
        }
    }
}
