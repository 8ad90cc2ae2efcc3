/*
 * Handles the delete response for PickFragment: the first page is reloaded only when the returned
 * status is true, and a false status leaves the list unchanged.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class PickDeleteCallback extends ResultCallback {
    public final PickFragment fragment;

    public PickDeleteCallback(PickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        if (((DeleteBean) data).status) {
            PickFragment.callLoadFirstPage(this.fragment);
        }
    }
}
