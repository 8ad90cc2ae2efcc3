/*
 * Turns a village lookup response into picker choices. The response data replaces the activity's
 * village bean list, and a name list is rebuilt from those beans in the same order. The names are
 * then handed to showVillagePicker. Both lists are cleared and refilled together, so position i in
 * the picker matches bean i for the village select listener.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

import app.base2.ResultCallback;
import common.util.CommonUtils;

/**
 * Fills the village list from the response and opens the village picker.
 */
public class AddDemandVillageResponseHandler extends ResultCallback {
   public final AddDemandActivity activity;

   public AddDemandVillageResponseHandler(AddDemandActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object bean) {
      ProvinceBean pb = (ProvinceBean)bean;
      // When status is false, the lists and the screen stay untouched and no message is shown.
      if(pb.status) {
         AddDemandActivity.getVillageNames(this.activity).clear();
         AddDemandActivity.getVillageBeans(this.activity).clear();
         AddDemandActivity.getVillageBeans(this.activity).addAll(pb.data);
         Iterator iterator = AddDemandActivity.getVillageBeans(this.activity).iterator();

         while(iterator.hasNext()) {
            ProvinceBean.DataBean db = (ProvinceBean.DataBean)iterator.next();
            AddDemandActivity.getVillageNames(this.activity).add(db.name);
         }

         // An empty data list leaves no names, so a toast is shown instead of an empty picker.
         if(AddDemandActivity.getVillageNames(this.activity).size() != 0 && AddDemandActivity.getVillageNames(this.activity) != null) {
            this.activity.showVillagePicker(AddDemandActivity.getVillageNames(this.activity).toArray(new String[AddDemandActivity.getVillageNames(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关村庄数据!");
         }
      }
   }
}
