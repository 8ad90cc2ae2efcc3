/*
 * Handles the delete response for a PloughFragment: a true DeleteBean.status reloads page 1 and
 * resets paging, while a false status leaves the list as it is.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

// 删除回调
public class PloughDeleteCallback extends ResultCallback {
  public final PloughFragment fragment;

  public PloughDeleteCallback(PloughFragment f) {
    fragment = f;
  }

  @Override
  public void onSuccess(Object o) {
    if (((DeleteBean) o).status) {
      PloughFragment.callLoadFirstPage(fragment);
    }
  }
}
