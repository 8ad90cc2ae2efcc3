/*
 * Turns a township lookup response into picker choices. The response data replaces the activity's
 * township bean list, and a name list is rebuilt from those beans in the same order. The names are
 * passed to showTownPicker. AddSupplyTownshipSelectListener later reads getTownBeans by picker
 * position, and that works because both lists are cleared and refilled together.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

import app.base2.ResultCallback;
import common.util.CommonUtils;

/**
 * Fills the township list from the response and opens the township picker.
 */
public class AddSupplyTownshipResponseHandler extends ResultCallback {
   public final AddSupplyActivity activity;

   public AddSupplyTownshipResponseHandler(AddSupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object bean) {
      ProvinceBean pb = (ProvinceBean)bean;
      // When status is false, the lists and the screen stay untouched and no message is shown.
      if(pb.status) {
         AddSupplyActivity.getTownNames(this.activity).clear();
         AddSupplyActivity.getTownBeans(this.activity).clear();
         AddSupplyActivity.getTownBeans(this.activity).addAll(pb.data);
         Iterator iterator = AddSupplyActivity.getTownBeans(this.activity).iterator();

         while(iterator.hasNext()) {
            ProvinceBean.DataBean db = (ProvinceBean.DataBean)iterator.next();
            AddSupplyActivity.getTownNames(this.activity).add(db.name);
         }

         // An empty data list leaves no names, so a toast is shown instead of an empty picker.
         if(AddSupplyActivity.getTownNames(this.activity).size() != 0 && AddSupplyActivity.getTownNames(this.activity) != null) {
            AddSupplyActivity.showTownPicker(this.activity, AddSupplyActivity.getTownNames(this.activity).toArray(new String[AddSupplyActivity.getTownNames(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关乡镇数据!");
         }
      }
   }
}
