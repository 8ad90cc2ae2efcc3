/*
 * Delete response handler for a PrunListFragment: a true DeleteBean.status triggers refreshList,
 * and a false status changes nothing.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

// 删除回调
public class PruneDeleteCallback extends ResultCallback {
  public final PrunListFragment fragment;

  public PruneDeleteCallback(PrunListFragment f) {
    fragment = f;
  }

  @Override
  public void onSuccess(Object o) {
    if (((DeleteBean) o).status) {
      PrunListFragment.refreshList(fragment);
    }
  }
}
