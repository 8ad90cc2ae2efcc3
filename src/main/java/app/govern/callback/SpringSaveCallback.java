package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SpringSaveCallback extends ResultCallback {
   public final AddSpringActivity activity;

   public SpringSaveCallback(AddSpringActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      SaveBean saveBean = (SaveBean)object;
      // On success the application value is set before finish(). On failure the response message
      // goes to CommonUtils.showToast and the screen stays open.
      if (saveBean.status) {
         ((MyApplication)this.activity.getApplication()).setPageFlag("成功");
         this.activity.finish();
      } else {
         CommonUtils.showToast(saveBean.message);
      }
   }
}
