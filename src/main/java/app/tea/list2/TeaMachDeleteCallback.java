/*
 * Handles the reply to a tea machinery delete request: when the DeleteBean status is true it
 * reloads the owning fragment's first page, and otherwise it does nothing.
 */
package app.tea.list2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.DeleteBean;

/**
 * 茶叶机械删除结果回调
 */
public class TeaMachDeleteCallback extends ResultCallback {
    
    public final TeaMachFragment owner;
    
    public TeaMachDeleteCallback(TeaMachFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object result) {
        DeleteBean response = (DeleteBean) result;
        if (response.status) {
            // 删除成功后刷新第一页数据
            owner.loadFirstPage();
        }
    }
}
