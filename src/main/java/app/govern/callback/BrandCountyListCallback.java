/*
 * Handles the county list response for the brand form. On a true status it replaces the activity's
 * county beans with the response data, rebuilds a name list in the same order, and opens the
 * county picker with those names. If no names result it shows a toast instead, and a false status
 * does nothing at all.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

public class BrandCountyListCallback extends ResultCallback {
   public final AddBrandActivity activity;

   public BrandCountyListCallback(AddBrandActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      ProvinceBean provinceBean = (ProvinceBean)object;
      if (provinceBean.status) {
         // Both lists are cleared first, so a repeated fetch replaces the earlier entries rather
         // than appending to them.
         AddBrandActivity.getCountyNameList(this.activity).clear();
         AddBrandActivity.getCountyList(this.activity).clear();
         AddBrandActivity.getCountyList(this.activity).addAll(provinceBean.data);

         Iterator iterator;
         ProvinceBean.DataBean dataBean;
         // The add sits in the loop's update clause, so it runs after each body assigns dataBean;
         // names end up in the bean list's order, which lets BrandPickListener map a picked index
         // back to its bean.
         for(iterator = AddBrandActivity.getCountyList(this.activity).iterator(); iterator.hasNext(); AddBrandActivity.getCountyNameList(this.activity).add(dataBean.name)) {
            dataBean = (ProvinceBean.DataBean)iterator.next();
         }

         if (AddBrandActivity.getCountyNameList(this.activity).size() != 0 && AddBrandActivity.getCountyNameList(this.activity) != null) {
            AddBrandActivity.showCountyPickerFor(this.activity, AddBrandActivity.getCountyNameList(this.activity).toArray(new String[AddBrandActivity.getCountyNameList(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关区县数据!");
         }
      }
   }
}
