package app.pullheader;

/**
 * 下拉刷新头部接口
 */
public interface PullHeader {

}
