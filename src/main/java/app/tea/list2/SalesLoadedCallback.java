/*
 * Applies a first-page result. It always ends the refresh animation. A count of zero hides the
 * list; otherwise it replaces the items, stores the page count and clears the page flag.
 */
package app.tea.list2;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.TeaSaleBean;

public class SalesLoadedCallback extends ResultCallback {
    public final TeaSaleFragment fragment;

    public SalesLoadedCallback(TeaSaleFragment teaSaleFragment) {
        fragment = teaSaleFragment;
    }

    @Override
    public void onSuccess(Object params) {
        // This runs before the reply is read, so the refresh header stops in both branches.
        TeaSaleFragment.getRefreshLayout(fragment).finishRefresh();

        TeaSaleBean bean= (TeaSaleBean) params;
        if(bean.count==0){
            //访问无数据页面
            TeaSaleFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        }else {
            //访问有数据页面
            TeaSaleFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            // Clearing before adding makes the reply replace earlier rows rather than extend them.
            TeaSaleFragment.getItems(fragment).clear();
            // The raw record count goes through getPageCount, so the stored total is a page count,
            // not a row count.
            TeaSaleFragment.setTotalCount(fragment,CommonUtils.getPageCount(bean.count));
            TeaSaleFragment.getItems(fragment).addAll(bean.list);
            TeaSaleFragment.getAdapter(fragment).notifyDataSetChanged();
            MyApplication myApplication= (MyApplication) fragment.context.getApplicationContext();
            // Resetting the flag means a later check for "成功" fails until another save sets it
            // again.
            myApplication.setPageFlag(null);
        }
    }
}
