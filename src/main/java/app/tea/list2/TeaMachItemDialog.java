/*
 * Receives the choice from the row action picker and matches it by label: 修改 calls
 * startEditActivity with AddTeaMachActivity, 删除 shows a confirmation dialog whose confirm callback
 * deletes the row. Any other label does nothing.
 */
package app.tea.list2;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMachActivity;

/**
 * 茶叶机械列表项操作对话框
 * 用于处理修改和删除操作的选择
 */
public class TeaMachItemDialog extends ItemActionCallback {
    
    public final TeaMachFragment owner;
    
    public TeaMachItemDialog(TeaMachFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onItemAction(int which, String actionName) {
        if (actionName.equals("修改")) {
            // 跳转到编辑页面
            owner.startEditActivity(AddTeaMachActivity.class);
        } else if (actionName.equals("删除")) {
            // 显示删除确认对话框
            new DialogHelper().showDialog(owner.context, "删除", "确定要删除此项信息吗？",
                    new TeaMachDeleteConfirm(this));
        }
    }
}
