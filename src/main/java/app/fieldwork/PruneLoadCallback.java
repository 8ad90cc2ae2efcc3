/*
 * Handles a page-1 list response for a PrunListFragment: it stops the refresh animation, then
 * either hides the list when count is zero, or shows it, replaces the rows, stores the page count
 * and notifies the adapter.
 */
package app.fieldwork;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.PrunBean;

import app.base2.ResultCallback;

// 加载列表数据回调
public class PruneLoadCallback extends ResultCallback {
  public final PrunListFragment fragment;

  public PruneLoadCallback(PrunListFragment f) {
    fragment = f;
  }

  @Override
  public void onSuccess(Object o) {
    PrunListFragment.getRefreshLayout(fragment).finishRefresh();
    PrunBean bean = (PrunBean) o;
    // With zero records only the visibility changes: the old rows, the page count and the
    // application page flag are left as they are.
    if (bean.count == 0) {
      PrunListFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
    } else {
      PrunListFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
      // Clearing before addAll makes this a replacement, so rows appended by earlier pages are
      // dropped.
      PrunListFragment.getItems(fragment).clear();
      PrunListFragment.setTotalPages(fragment, common.util.CommonUtils.getPageCount(bean.count));
      PrunListFragment.getItems(fragment).addAll(bean.list);
      PrunListFragment.getAdapter(fragment).notifyDataSetChanged();
      MyApplication app = (MyApplication) fragment.context.getApplicationContext();
      app.setPageFlag(null);
    }
  }
}
