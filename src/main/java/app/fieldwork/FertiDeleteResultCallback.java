/*
 * Receives the delete response and reloads the first page only when the returned DeleteBean's
 * status is true; a false status leaves the list unchanged.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class FertiDeleteResultCallback extends ResultCallback {
    public final FertiListFragment fragment;

    public FertiDeleteResultCallback(FertiListFragment fertiListFragment) {
        this.fragment = fertiListFragment;
    }

    @Override public void onSuccess(Object result) {
        if (((DeleteBean) result).status) {
            FertiListFragment.refreshList(fragment);
        }
    }
}
