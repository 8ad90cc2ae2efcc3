/*
 * Fills a picker for the brand form from a type list response. On a true status it replaces the
 * activity's type beans and builds a list of their value fields in the same order. It then opens a
 * picker tagged with keyword, or shows a toast when no values result; a false status does nothing.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

import java.util.Iterator;

public class JobTypeCallback extends ResultCallback {
   /**
    * Fixed at construction and passed unchanged to showPickerFor along with the value array.
    */
   public final String keyword;
   public final AddBrandActivity activity;

   public JobTypeCallback(AddBrandActivity activities, String str) {
      this.activity = activities;
      this.keyword = str;
   }

   @Override
   public void onSuccess(Object object) {
      JobTypeBean jobTypeBean = (JobTypeBean)object;
      if (jobTypeBean.status) {
         // Both lists are cleared before filling, so each response replaces the previous options.
         AddBrandActivity.getTeaTypeNameList(this.activity).clear();
         AddBrandActivity.getTeaTypeList(this.activity).clear();
         AddBrandActivity.getTeaTypeList(this.activity).addAll(jobTypeBean.data);

         Iterator iterator;
         JobTypeBean.DataBean dataBean;
         // The add sits in the update clause and runs after each body assigns dataBean, so the
         // picker shows value, not name, in bean order.
         for(iterator = AddBrandActivity.getTeaTypeList(this.activity).iterator(); iterator.hasNext(); AddBrandActivity.getTeaTypeNameList(this.activity).add(dataBean.value)) {
            dataBean = (JobTypeBean.DataBean)iterator.next();
         }

         if (AddBrandActivity.getTeaTypeNameList(this.activity).size() != 0 && AddBrandActivity.getTeaTypeNameList(this.activity) != null) {
            AddBrandActivity.showPickerFor(this.activity, this.keyword, AddBrandActivity.getTeaTypeNameList(this.activity).toArray(new String[AddBrandActivity.getTeaTypeNameList(this.activity).size()]));
         } else {
            CommonUtils.showToast("暂无相关数据!");
         }
      }
   }
}
