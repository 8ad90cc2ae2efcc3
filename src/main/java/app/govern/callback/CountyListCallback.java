/*
 * Handles the county list response for the spring form. On a true status it replaces the
 * activity's county beans, rebuilds a name list in the same order, and opens the county picker
 * with those names. If no names result it shows a toast, and a false status does nothing.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

public class CountyListCallback extends ResultCallback {
   public final AddSpringActivity activity;

   public CountyListCallback(AddSpringActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      ProvinceBean provinceBean = (ProvinceBean)object;
      if (provinceBean.status) {
         // Both lists are cleared first, so a repeated fetch replaces the earlier entries instead
         // of adding to them.
         AddSpringActivity.getCountyNames(this.activity).clear();
         AddSpringActivity.getCountyList(this.activity).clear();
         AddSpringActivity.getCountyList(this.activity).addAll(provinceBean.data);

         Iterator iterator;
         ProvinceBean.DataBean dataBean;
         // The add runs in the loop's update clause, after each body assigns dataBean, so the
         // names follow the bean order and CountyPickListener can use a picked index on the bean
         // list.
         for(iterator = AddSpringActivity.getCountyList(this.activity).iterator(); iterator.hasNext(); AddSpringActivity.getCountyNames(this.activity).add(dataBean.name)) {
            dataBean = (ProvinceBean.DataBean)iterator.next();
         }

         if (AddSpringActivity.getCountyNames(this.activity).size() != 0 && AddSpringActivity.getCountyNames(this.activity) != null) {
            AddSpringActivity.showCountyPicker(this.activity, (String[])AddSpringActivity.getCountyNames(this.activity).toArray(new String[AddSpringActivity.getCountyNames(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关区县数据!");
         }
      }
   }
}
