/*
 * Handles a page-1 list response for a PloughFragment: it stops the refresh animation, then either
 * hides the list when count is zero, or shows it, replaces the rows, stores the page count and
 * notifies the adapter.
 */
package app.fieldwork;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.PrunBean;

import app.base2.ResultCallback;

// 加载列表数据回调
public class PloughLoadCallback extends ResultCallback {
  public final PloughFragment fragment;

  public PloughLoadCallback(PloughFragment f) {
    fragment = f;
  }

  @Override
  public void onSuccess(Object o) {
    PloughFragment.getRefreshLayout(fragment).finishRefresh();
    PrunBean bean = (PrunBean) o;
    if (bean.count == 0) {
      fragment.refreshLayout.setVisibility(View.GONE);
    } else {
      PloughFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
      // Clearing before addAll makes this a replacement rather than an append, so reloading after
      // paging drops the pages added earlier.
      PloughFragment.getItems(fragment).clear();
      PloughFragment.setTotalPages(fragment, common.util.CommonUtils.getPageCount(bean.count));
      PloughFragment.getItems(fragment).addAll(bean.list);
      PloughFragment.getAdapter(fragment).notifyDataSetChanged();
      MyApplication app = (MyApplication) fragment.context.getApplicationContext();
      // The page flag is cleared only on this non-empty branch.
      app.setPageFlag(null);
    }
  }
}
