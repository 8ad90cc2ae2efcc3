/*
 * Appends a load-more reply's list to the fragment's items and refreshes the adapter; unlike the
 * first-page callback it neither clears items nor checks the count.
 */
package app.tea.list2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.TeaMachBean;

/**
 * 茶叶机械加载更多结果回调
 */
public class TeaMachMoreCallback extends ResultCallback {
    
    public final TeaMachFragment owner;
    
    public TeaMachMoreCallback(TeaMachFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object result) {
        TeaMachBean response = (TeaMachBean) result;
        // 追加新数据到列表
        owner.items.addAll(response.list);
        owner.adapter.notifyDataSetChanged();
    }
}
