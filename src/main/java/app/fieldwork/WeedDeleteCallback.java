/*
 * Handles the result of WeedFragment's delete request. On a DeleteBean with status true it calls
 * WeedFragment.refreshList, and a false status leaves the list untouched.
 */
package app.fieldwork;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.bean.DeleteBean;

public class WeedDeleteCallback extends ResultCallback {
    public final WeedFragment fragment;

    public WeedDeleteCallback(WeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        DeleteBean bean = (DeleteBean) result;
        if (bean.status){
            WeedFragment.refreshList(fragment);
        }
    }
}
