/*
 * Appends a later page's rows to a PloughFragment's list and notifies the adapter, without
 * clearing, checking count or stopping the refresh animation.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.PrunBean;

import app.base2.ResultCallback;

// 加载下一页回调
public class PloughMoreCallback extends ResultCallback {
  public final PloughFragment fragment;

  public PloughMoreCallback(PloughFragment f) {
    fragment = f;
  }

  @Override
  public void onSuccess(Object o) {
    PrunBean bean = (PrunBean) o;
    PloughFragment.getItems(fragment).addAll(bean.list);
    PloughFragment.getAdapter(fragment).notifyDataSetChanged();
  }
}
