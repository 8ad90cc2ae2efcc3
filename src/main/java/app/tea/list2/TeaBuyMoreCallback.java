/*
 * Appends a load-more reply's list to the fragment's items and refreshes the adapter; unlike the
 * first-page callback it neither clears items nor checks the count.
 */
package app.tea.list2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.TeaBuyBean;

/**
 * 茶叶采购加载更多结果回调
 */
public class TeaBuyMoreCallback extends ResultCallback {
    
    public final TeaBuyFragment owner;
    
    public TeaBuyMoreCallback(TeaBuyFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object result) {
        TeaBuyBean response = (TeaBuyBean) result;
        // 追加新数据到列表
        owner.items.addAll(response.list);
        owner.adapter.notifyDataSetChanged();
    }
}
