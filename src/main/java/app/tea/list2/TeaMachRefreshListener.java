/*
 * Forwards the pull-to-refresh gesture to the fragment's loadFirstPage so the list is requested
 * again from page 1.
 */
package app.tea.list2;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 茶叶机械刷新监听器
 * 用于监听下拉刷新动作
 */
public class TeaMachRefreshListener implements RefreshLayout.RefreshListener {
    
    public final TeaMachFragment owner;
    
    public TeaMachRefreshListener(TeaMachFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onRefresh() {
        // 重新加载第一页数据
        owner.loadFirstPage();
    }
}
