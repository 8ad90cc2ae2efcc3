/*
 * Applies a full list result to PesticideBuyFragment, parsed as a FertiBuyBean. It ends the
 * refresh animation, then either hides the list on a zero count, or replaces the rows, stores the
 * page count and clears the application's reload flag.
 */
package app.buy;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class PesticideLoadListCallback extends ResultCallback {

    private final PesticideBuyFragment fragment;

    public PesticideLoadListCallback(PesticideBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        PesticideBuyFragment.getRefreshLayout(fragment).finishRefresh();

        FertiBuyBean bean = (FertiBuyBean) o;
        // A zero count leaves the earlier rows and the page flag as they were; only the layout is
        // hidden.
        if (bean.count == 0) {
            PesticideBuyFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        }else{
            PesticideBuyFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);

            PesticideBuyFragment.getDataList(fragment).clear();
            PesticideBuyFragment.setTotalPages(fragment, CommonUtils.getPageCount(bean.count));
            PesticideBuyFragment.getDataList(fragment).addAll(bean.list);
            PesticideBuyFragment.getAdapter(fragment).notifyDataSetChanged();

            ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null);
        }
    }
}
