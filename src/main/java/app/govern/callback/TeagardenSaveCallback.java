/*
 * Handles the save response of the tea garden form. A true status sets the application's page flag
 * to "成功", closes the screen and applies the pre_in and pre_out animations. The list callbacks
 * clear that flag to null once they load a non-empty first page.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.governactivity.AddTeagardenActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class TeagardenSaveCallback extends ResultCallback {
   public final AddTeagardenActivity activity;

   public TeagardenSaveCallback(AddTeagardenActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      SaveBean saveBean = (SaveBean)object;
      if (saveBean.status) {
         ((MyApplication)this.activity.getApplication()).setPageFlag("成功");
         this.activity.finish();
         // This is called right after finish() so that the closing transition uses these
         // animations instead of the default ones.
         this.activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
      } else {
         // On failure the screen stays open and the response message goes to CommonUtils.showToast.
         CommonUtils.showToast(saveBean.message);
      }
   }
}
