/*
 * Fills the fertilizer list from a first-page response. The refresh indicator is stopped first,
 * whatever the count. When there are records, the rows are replaced, the page count is stored for
 * later load-more checks, the adapter redraws and the application's page flag is cleared.
 */
package app.buy;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class LoadListCallback extends ResultCallback {
    private final FertilizerBuyFragment fragment;

    public LoadListCallback(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Stopped before the count check so the indicator never keeps spinning on an empty result.
        fragment.refreshLayout.finishRefresh();
        FertiBuyBean bean = (FertiBuyBean) result;
        // With zero records the list is only hidden; old rows stay in the list and the page flag
        // is left unchanged.
        if (bean.count == 0) {
            // 没有数据
            fragment.refreshLayout.setVisibility(View.GONE);
        } else {
            // 有数据
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            // Clearing before addAll makes a reload replace the rows instead of appending to them.
            FertilizerBuyFragment.getItems(fragment).clear();
            // Converts the total record count into a page count with CommonUtils.getPageCount.
            FertilizerBuyFragment.setCount(fragment, CommonUtils.getPageCount(bean.count));
            FertilizerBuyFragment.getItems(fragment).addAll(bean.list);
            FertilizerBuyFragment.getAdapter(fragment).notifyDataSetChanged();
            // 重置状态，否则onResume时总会重新加载列表
            MyApplication application = (MyApplication) fragment.context.getApplicationContext();
            application.setPageFlag(null);
        }
    }
}
