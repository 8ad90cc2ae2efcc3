/*
 * Appends a later page's rows to a PrunListFragment's list and notifies the adapter; it never
 * clears rows, checks count or stops the refresh animation.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.PrunBean;

import app.base2.ResultCallback;

// 加载下一页回调
public class PruneMoreCallback extends ResultCallback {
  public final PrunListFragment fragment;

  public PruneMoreCallback(PrunListFragment f) {
    fragment = f;
  }

  @Override
  public void onSuccess(Object o) {
    PrunBean bean = (PrunBean) o;
    PrunListFragment.getItems(fragment).addAll(bean.list);
    PrunListFragment.getAdapter(fragment).notifyDataSetChanged();
  }
}
