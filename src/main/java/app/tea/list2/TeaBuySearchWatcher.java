/*
 * On each change it is notified of, stores the trimmed search text as the year filter and reloads
 * from page 1, so each change sends a new request.
 */
package app.tea.list2;

import app.base2.ActionCallback2;

/**
 * 茶叶采购搜索监听器
 * 用于监听年份输入框的文本变化
 */
public class TeaBuySearchWatcher extends ActionCallback2 {
    
    public final TeaBuyFragment owner;
    
    public TeaBuySearchWatcher(TeaBuyFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAction() {
        // 获取搜索框内容并保存
        owner.yearFilter = owner.searchEdit.getText().toString().trim();
        // 重新加载第一页数据
        owner.loadFirstPage();
    }
}
