package app.buy;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

/**
 * Handles the first-page response. It replaces the rows rather than appending, and hides the list
 * when the server reports zero records.
 */
public class FertiBuyFirstPageCallback extends ResultCallback {

    private final FertiBuyFragment fragment;

    public FertiBuyFirstPageCallback(FertiBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        // This runs before the cast, so the refresh spinner stops on every success, including an
        // empty result.
        FertiBuyFragment.getRefreshLayout(fragment).finishRefresh();

        FertiBuyBean bean = (FertiBuyBean) o;
        if (bean.count == 0) {
            FertiBuyFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        }else{
            FertiBuyFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);

            // Clearing before addAll makes a refresh or a filter change replace rows instead of
            // stacking them.
            FertiBuyFragment.getBuyList(fragment).clear();

            FertiBuyFragment.setPageCount(fragment, CommonUtils.getPageCount(bean.count));
            FertiBuyFragment.getBuyList(fragment).addAll(bean.list);
            FertiBuyFragment.getAdapter(fragment).notifyDataSetChanged();

            ((MyApplication) fragment.context.getApplicationContext()).setAccount(null);
        }
    }
}
