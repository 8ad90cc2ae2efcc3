/*
 * Handles a region list response for the spring form by filling the activity's city lists. On a
 * true status it replaces the city beans, builds their names in the same order and opens the city
 * picker. If no names result it shows a toast, and a false status does nothing.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

public class ProvinceListCallback extends ResultCallback {
   public final AddSpringActivity activity;

   public ProvinceListCallback(AddSpringActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      ProvinceBean provinceBean = (ProvinceBean)object;
      if (provinceBean.status) {
         // Clearing both lists first means a repeated fetch replaces the earlier cities.
         AddSpringActivity.getCityNames(this.activity).clear();
         AddSpringActivity.getCities(this.activity).clear();
         AddSpringActivity.getCities(this.activity).addAll(provinceBean.data);

         Iterator iterator;
         ProvinceBean.DataBean dataBean;
         // The add runs in the update clause after each body assigns dataBean, keeping names in
         // bean order for CityPickListener's index lookup.
         for(iterator = AddSpringActivity.getCities(this.activity).iterator(); iterator.hasNext(); AddSpringActivity.getCityNames(this.activity).add(dataBean.name)) {
            dataBean = (ProvinceBean.DataBean)iterator.next();
         }

         if (AddSpringActivity.getCityNames(this.activity).size() != 0 && AddSpringActivity.getCityNames(this.activity) != null) {
            AddSpringActivity.showCityPicker(this.activity, (String[])AddSpringActivity.getCityNames(this.activity).toArray(new String[AddSpringActivity.getCityNames(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关城市数据!");
         }
      }
   }
}
