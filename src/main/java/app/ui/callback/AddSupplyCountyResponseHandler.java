/*
 * Turns a county lookup response into picker choices. The response data replaces the activity's
 * county bean list, and a name list is rebuilt from those beans in the same order. The names are
 * passed to showCountyPicker. AddSupplyCountySelectListener later reads getCountyBeans by picker
 * position, and that works because both lists are cleared and refilled together.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

import app.base2.ResultCallback;
import common.util.CommonUtils;

/**
 * Fills the county list from the response and opens the county picker.
 */
public class AddSupplyCountyResponseHandler extends ResultCallback {
   public final AddSupplyActivity activity;

   public AddSupplyCountyResponseHandler(AddSupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object bean) {
      ProvinceBean pb = (ProvinceBean)bean;
      // When status is false, the lists and the screen stay untouched and no message is shown.
      if(pb.status) {
         AddSupplyActivity.getCountyNames(this.activity).clear();
         AddSupplyActivity.getCountyBeans(this.activity).clear();
         AddSupplyActivity.getCountyBeans(this.activity).addAll(pb.data);
         Iterator iterator = AddSupplyActivity.getCountyBeans(this.activity).iterator();

         while(iterator.hasNext()) {
            ProvinceBean.DataBean db = (ProvinceBean.DataBean)iterator.next();
            AddSupplyActivity.getCountyNames(this.activity).add(db.name);
         }

         // An empty data list leaves no names, so a toast is shown instead of an empty picker.
         if(AddSupplyActivity.getCountyNames(this.activity).size() != 0 && AddSupplyActivity.getCountyNames(this.activity) != null) {
            AddSupplyActivity.showCountyPicker(this.activity, AddSupplyActivity.getCountyNames(this.activity).toArray(new String[AddSupplyActivity.getCountyNames(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关区县数据!");
         }
      }
   }
}
