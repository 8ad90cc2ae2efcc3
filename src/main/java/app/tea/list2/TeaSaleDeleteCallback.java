/*
 * Handles the reply to a tea sales delete request: when the DeleteBean status is true it reloads
 * the owning fragment's first page, otherwise nothing.
 */
package app.tea.list2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.DeleteBean;

/**
 * 茶叶销售删除操作结果回调
 */
public class TeaSaleDeleteCallback extends ResultCallback {
    
    public final TeaSaleFragment owner;
    
    public TeaSaleDeleteCallback(TeaSaleFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object result) {
        DeleteBean response = (DeleteBean) result;
        if (response.status) {
            owner.loadFirstPage();
        }
    }
}
