/*
 * Runs when the user confirms the delete dialog, reaching through the item dialog to its fragment
 * to delete the record held in itemId.
 */
package app.tea.list2;

import app.base2.VoidCallback;

/**
 * 茶叶采购删除确认回调
 * 用户确认删除操作后的处理
 */
public class TeaBuyDeleteConfirm extends VoidCallback {
    
    public final TeaBuyItemDialog owner;
    
    public TeaBuyDeleteConfirm(TeaBuyItemDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDone() {
        // 执行删除操作
        owner.owner.deleteItem();
    }
}
