/*
 * Runs when the user confirms the delete dialog, reaching through the item dialog to its fragment
 * and calling its deleteItem.
 */
package app.tea.list2;

import app.base2.VoidCallback;

/**
 * 茶叶机械删除确认回调
 * 用户确认删除操作后的处理
 */
public class TeaMachDeleteConfirm extends VoidCallback {
    
    public final TeaMachItemDialog owner;
    
    public TeaMachDeleteConfirm(TeaMachItemDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDone() {
        // 执行删除操作
        owner.owner.deleteItem();
    }
}
