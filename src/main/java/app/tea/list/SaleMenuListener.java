/*
 * Maps a picker label, matched by exact text, to an action. One label opens AddSaleActivity
 * through SaleFragment.startFormActivityFor, and the other asks for confirmation with a dialog
 * whose SaleDeleteConfirm2 runs the delete. Other labels do nothing.
 */
package app.tea.list;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.companyactivity.AddSaleActivity;

public class SaleMenuListener extends ItemActionCallback {
    public final SaleFragment fragment;
    public SaleMenuListener(SaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemAction(int position, String item) {
        if (item.equals("修改")) {
            SaleFragment.startFormActivityFor(fragment, AddSaleActivity.class);
        } else if (item.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new SaleDeleteConfirm2(this));
        }
    }
}
