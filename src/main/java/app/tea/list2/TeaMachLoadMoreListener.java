package app.tea.list2;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 茶叶机械加载更多监听器
 * 用于监听列表滚动到底部时的加载动作
 */
public class TeaMachLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    
    public final TeaMachFragment owner;
    
    public TeaMachLoadMoreListener(TeaMachFragment owner) {
        this.owner = owner;
    }
    
    /**
     * Requests nextPage, then advances it, so the first call sends page 2. loadMore runs only when
     * CommonUtils.hasNextPage returns true.
     */
    @Override
    public void onLoadMore() {
        // 更新当前页码
        owner.pageNo = owner.nextPage++;
        
        // 检查是否还有更多数据需要加载
        if (CommonUtils.hasNextPage(owner.pageNo, owner.totalPages)) {
            // 加载下一页数据
            owner.loadMore();
        }
    }
}
