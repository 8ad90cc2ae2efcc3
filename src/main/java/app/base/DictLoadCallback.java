/*
 * Refills the home page's dictionary-type list from an IndexBean reply and redraws it through the
 * list's adapter.
 */
package app.base;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.IndexBean;

public class DictLoadCallback extends ResultCallback {
    public final HomeFragment home;

    public DictLoadCallback(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        IndexBean res = (IndexBean) providerResponse;
        // A false status leaves the current items and the list on screen untouched.
        if (res.status) {
            HomeFragment.getDictItems(home).clear();
            HomeFragment.getDictItems(home).addAll(res.data);
            HomeFragment.getDictAdapter(home).notifyDataSetChanged();

        }

    }
}
