/*
 * Result callback that casts the reply to GardensBean and reads its count into a local; the
 * constructor stores nothing from the fragment.
 */
package app.region;

import com.melvoto.caijixitong.bean.GardensBean;

import app.base2.ResultCallback;

public class GardensCountCallback extends ResultCallback {

  public GardensCountCallback(TeaGardenFragment fragment) {

  }

  @Override
  public void onSuccess(Object result) {

    GardensBean data = (GardensBean) result;
    int gardeCount = data.count;
  }
}
