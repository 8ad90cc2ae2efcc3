/*
 * Replaces HomeFragment's news items with the list from a NewsListBean and notifies its adapter,
 * so each successful response overwrites the earlier entries instead of appending to them.
 */
package app.base;

import com.melvoto.caijixitong.bean.NewsListBean;

import app.base2.ResultCallback;

public class NewsListCallback extends ResultCallback {
    public final HomeFragment fragment;

    public NewsListCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(Object data) {
        NewsListBean templist = (NewsListBean) data;
        HomeFragment.getNewsItems(fragment).clear();
        HomeFragment.getNewsItems(fragment).addAll(templist.list);
        HomeFragment.getNewsAdapter(fragment).notifyDataSetChanged();
    }
}
