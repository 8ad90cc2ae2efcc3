/*
 * Turns a city lookup response into picker choices. The response data replaces the activity's city
 * bean list, and a name list is rebuilt from those beans in the same order. The names are then
 * passed to the static AddSupplyActivity.showCityPicker. Both lists are cleared and refilled
 * together, so position i in the picker matches bean i.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

import app.base2.ResultCallback;
import common.util.CommonUtils;

/**
 * Fills the city list from the response and opens the city picker.
 */
public class AddSupplyCityResponseHandler extends ResultCallback {
   public final AddSupplyActivity activity;

   public AddSupplyCityResponseHandler(AddSupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object bean) {
      ProvinceBean pb = (ProvinceBean)bean;
      // When status is false, the lists and the screen stay as they were and no message is shown.
      if(pb.status) {
         AddSupplyActivity.getCityNames(this.activity).clear();
         AddSupplyActivity.getCityBeans(this.activity).clear();
         AddSupplyActivity.getCityBeans(this.activity).addAll(pb.data);
         Iterator iterator = AddSupplyActivity.getCityBeans(this.activity).iterator();

         while(iterator.hasNext()) {
            ProvinceBean.DataBean db = (ProvinceBean.DataBean)iterator.next();
            AddSupplyActivity.getCityNames(this.activity).add(db.name);
         }

         // An empty data list leaves no names, so a toast is shown instead of an empty picker.
         if(AddSupplyActivity.getCityNames(this.activity).size() != 0 && AddSupplyActivity.getCityNames(this.activity) != null) {
            AddSupplyActivity.showCityPicker(this.activity, AddSupplyActivity.getCityNames(this.activity).toArray(new String[AddSupplyActivity.getCityNames(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关城市数据!");
         }
      }
   }
}
