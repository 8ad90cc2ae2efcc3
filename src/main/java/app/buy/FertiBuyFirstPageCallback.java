/*
 * Applies a first-page seedling purchase result to the fragment. It always ends the
 * pull-to-refresh animation first. It then either hides the list when the total count is zero, or
 * replaces the rows, stores the page count and clears the application's reload flag.
 */
package app.buy;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class FertiBuyFirstPageCallback extends ResultCallback {

    private final SeedlingBuyFragment fragment;

    public FertiBuyFirstPageCallback(SeedlingBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        SeedlingBuyFragment.getRefreshLayout(fragment).finishRefresh();

        FertiBuyBean bean = (FertiBuyBean) o;
        // A zero count hides the layout but clears neither the old rows nor the page flag.
        if (bean.count == 0) {
            SeedlingBuyFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        }else{
            SeedlingBuyFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);

            // Clearing before adding makes this a replacement rather than an append, so rows from
            // an earlier filter are dropped.
            SeedlingBuyFragment.getBuyList(fragment).clear();

            SeedlingBuyFragment.setPageCount(fragment, CommonUtils.getPageCount(bean.count));
            SeedlingBuyFragment.getBuyList(fragment).addAll(bean.list);
            SeedlingBuyFragment.getAdapter(fragment).notifyDataSetChanged();

            ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null);
        }
    }
}
