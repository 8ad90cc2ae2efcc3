/*
 * Handles the first page of the tea garden list after a reset, refresh or search. It stops the
 * refresh indicator and hides the list when the total count is zero. Otherwise it replaces the
 * items, records the page total and clears the page flag that TeagardenSaveCallback sets to "成功".
 */
package app.govern.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.TeagardenBean;

public class TeagardenListCallback extends ResultCallback {
   public final TeagardenListActivity activity;

   public TeagardenListCallback(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      // Called first, so the indicator stops whatever the count turns out to be.
      TeagardenListActivity.getRefreshLayout(this.activity).finishRefresh();
      TeagardenBean teagardenBean = (TeagardenBean)object;
      // With a zero count the layout is only hidden; the current items and the adapter keep their
      // previous state.
      if (teagardenBean.count == 0) {
         TeagardenListActivity.getRefreshLayout(this.activity).setVisibility(View.GONE);
      } else {
         TeagardenListActivity.getRefreshLayout(this.activity).setVisibility(View.VISIBLE);
         TeagardenListActivity.getItems(this.activity).clear();
         // CommonUtils.getPageCount derives the page total from the overall count, and
         // TeagardenLoadMoreListener compares the current page against it.
         TeagardenListActivity.setTotalPages(this.activity, CommonUtils.getPageCount(teagardenBean.count));
         TeagardenListActivity.getItems(this.activity).addAll(teagardenBean.list);
         TeagardenListActivity.getAdapter(this.activity).notifyDataSetChanged();
         ((MyApplication)this.activity.getApplication()).setPageFlag(null);
      }
   }
}
