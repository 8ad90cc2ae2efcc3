/*
 * Acts on the option picked from a machine row's action menu. 修改 opens AddMachinActivity with the
 * selected row's values, and 删除 shows a confirmation dialog that leads to deletion.
 */
package app.buy;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.teagroweractivity.AddMachinActivity;

/**
 * 项目操作监听器
 */
public class MachineItemActionListener extends ItemActionCallback {

    public final MachineListFragment fragment;

    public MachineItemActionListener(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int index, String option) {
        // Options are matched by their display text against actionOptions, so any other option
        // does nothing.
        if (option.equals("修改")) {
            MachineListFragment.openActivityFor(fragment, AddMachinActivity.class);
        } else if (option.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new MachineDeleteConfirmCallback(this));
        }
    }
}
