/*
 * Takes the text body of an upload response and parses it into a HeadBean through GsonHolder. It
 * then stores the bean's path as the brand form's album URL.
 */
package app.govern.callback;

import app.base2.StringCallback2;
import app.net.GsonHolder;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.bean.HeadBean;

public class BrandUploadCallback extends StringCallback2 {
   public final AddBrandActivity activity;

   public BrandUploadCallback(AddBrandActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onText(String text) {
      HeadBean headBean = GsonHolder.fromJson(text, HeadBean.class);
      AddBrandActivity.setAlbumUrl(this.activity, headBean.path);
   }
}
