/*
 * Handles the first page of the business list after a reset, refresh or search. It stops the
 * refresh indicator and hides the list when the total count is zero. Otherwise it replaces the
 * items, records the page total and clears the page flag that the save callbacks set to "成功".
 */
package app.govern.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.BusinessBean;

public class BusinessListCallback extends ResultCallback {
   public final BusinessListActivity activity;

   public BusinessListCallback(BusinessListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      // Called before anything else, so the indicator stops whatever the count turns out to be.
      BusinessListActivity.getRefreshLayout(this.activity).finishRefresh();
      BusinessBean businessBean = (BusinessBean)object;
      // With a zero count the layout is only hidden; the current items and the adapter are left as
      // they were.
      if (businessBean.count == 0) {
         BusinessListActivity.getRefreshLayout(this.activity).setVisibility(View.GONE);
      } else {
         BusinessListActivity.getRefreshLayout(this.activity).setVisibility(View.VISIBLE);
         BusinessListActivity.getBusinessList(this.activity).clear();
         // The page total comes from the overall count through CommonUtils.getPageCount, and
         // BusinessLoadMoreListener checks against it later.
         BusinessListActivity.setTotalPages(this.activity, CommonUtils.getPageCount(businessBean.count));
         BusinessListActivity.getBusinessList(this.activity).addAll(businessBean.list);
         BusinessListActivity.getAdapter(this.activity).notifyDataSetChanged();
         ((MyApplication)this.activity.getApplication()).setPageFlag(null);
      }
   }
}
