/*
 * Forwards the pull-to-refresh gesture to loadFirstPage, which resets nextPage to 2 and requests
 * page 1 again.
 */
package app.tea.list2;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 茶叶采购刷新监听器
 * 用于监听下拉刷新动作
 */
public class TeaBuyRefreshListener implements RefreshLayout.RefreshListener {
    
    public final TeaBuyFragment owner;
    
    public TeaBuyRefreshListener(TeaBuyFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onRefresh() {
        // 重新加载第一页数据
        owner.loadFirstPage();
    }
}
