/*
 * Applies a full list result to OtherBuyFragment. It ends the refresh animation, then either hides
 * the list on a zero count, or replaces its rows, stores the page count and clears the
 * application's reload flag.
 */
package app.buy;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DataBuyBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class OtherLoadListCallback extends ResultCallback {

    private final OtherBuyFragment fragment;

    public OtherLoadListCallback(OtherBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        OtherBuyFragment.getRefreshLayout(fragment).finishRefresh();

        DataBuyBean bean = (DataBuyBean) o;
        // A zero count leaves the earlier rows and the page flag untouched; only the layout is
        // hidden.
        if (bean.count == 0) {
            OtherBuyFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        }else{
            OtherBuyFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);

            OtherBuyFragment.getDataList(fragment).clear();
            OtherBuyFragment.setTotalPages(fragment, CommonUtils.getPageCount(bean.count));
            OtherBuyFragment.getDataList(fragment).addAll(bean.list);
            OtherBuyFragment.getAdapter(fragment).notifyDataSetChanged();

            ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null);
        }
    }
}
