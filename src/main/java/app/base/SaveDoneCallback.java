/*
 * Handles a save reply for the person page: success reloads the user info so the page shows the
 * saved values, and failure shows the server's message as a toast.
 */
package app.base;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.SaveBean;

public class SaveDoneCallback extends ResultCallback {
    public final PersonFragment page;

    public SaveDoneCallback(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        SaveBean res = (SaveBean) providerResponse;
        if (res.status) {
            PersonFragment.loadUserInfo(page);
        } else {
            CommonUtils.showToast(res.message);
        }
    }
}
