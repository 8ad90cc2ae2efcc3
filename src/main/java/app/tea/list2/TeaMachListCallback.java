package app.tea.list2;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.TeaMachBean;

/**
 * 茶叶机械列表加载结果回调
 */
public class TeaMachListCallback extends ResultCallback {
    
    public final TeaMachFragment owner;
    
    public TeaMachListCallback(TeaMachFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object result) {
        // 完成刷新动画
        owner.refreshLayout.finishRefresh();
        
        TeaMachBean response = (TeaMachBean) result;
        
        // With zero results the list is only hidden. Old items, totalPages and the page flag
        // stay unchanged.
        if (response.count == 0) {
            // 无数据时隐藏列表
            owner.refreshLayout.setVisibility(View.GONE);
        } else {
            // 有数据时显示列表并更新
            owner.refreshLayout.setVisibility(View.VISIBLE);
            // Clear first, since this callback handles page-1 loads, so rows replace the old ones
            // rather than append.
            owner.items.clear();
            owner.totalPages = CommonUtils.getPageCount(response.count);
            owner.items.addAll(response.list);
            owner.adapter.notifyDataSetChanged();
            
            // 重置应用状态
            MyApplication app = (MyApplication) owner.context.getApplicationContext();
            // Nulling the page flag means a later reload on return needs it to read 成功 again.
            app.setPageFlag(null);
        }
    }
}
