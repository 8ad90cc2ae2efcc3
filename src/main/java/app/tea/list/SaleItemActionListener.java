/*
 * Routes a ManageFragment row menu choice by its label. "修改" opens AddManageActivity through the
 * fragment's editor launcher, while "删除" first asks for confirmation in a dialog and deletes only
 * through SaleDeleteConfirm.
 */
package app.tea.list;

import com.melvoto.caijixitong.activity.companyactivity.AddManageActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

public class SaleItemActionListener extends ItemActionCallback {
    public final ManageFragment fragment;

    public SaleItemActionListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, String action) {
        if (action.equals("修改")) {
            fragment.startEditor(AddManageActivity.class);
        } else if (action.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new SaleDeleteConfirm(this));
        }
    }
}
