package app.tea.list2;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.TeaBuyBean;

/**
 * 茶叶采购列表加载结果回调
 */
public class TeaBuyListCallback extends ResultCallback {
    
    public final TeaBuyFragment owner;
    
    public TeaBuyListCallback(TeaBuyFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object result) {
        // 完成刷新动画
        owner.refreshLayout.finishRefresh();
        
        TeaBuyBean response = (TeaBuyBean) result;
        
        // With zero results the list is only hidden. Old items, totalCount and the page flag
        // stay unchanged.
        if (response.count == 0) {
            // 无数据时隐藏列表
            owner.refreshLayout.setVisibility(View.GONE);
        } else {
            // 有数据时显示列表并更新
            owner.refreshLayout.setVisibility(View.VISIBLE);
            // Clear first, because this callback serves page-1 loads, so new rows replace the old
            // ones instead of appending.
            owner.items.clear();
            owner.totalCount = CommonUtils.getPageCount(response.count);
            owner.items.addAll(response.list);
            owner.adapter.notifyDataSetChanged();
            
            // 重置应用状态
            MyApplication app = (MyApplication) owner.context.getApplicationContext();
            // Nulling the page flag stops onResume from reloading again until it reads 成功 once more.
            app.setPageFlag(null);
        }
    }
}
