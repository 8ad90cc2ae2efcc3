package app.pullheader;

/**
 * 下拉刷新状态
 */
public enum RefreshState {
    /**
     * 重置
     */
    RESET,
    /**
     * 下拉
     */
    PULL,
    /**
     * 加载中
     */
    LOADING,
    /**
     * 完成
     */
    COMPLETE;
}
