/*
 * Handles a delete response for ManageFragment: only a DeleteBean with status true triggers a
 * first-page reload, so a failed delete leaves the list as it was.
 */
package app.tea.list;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class SaleDeleteCallback extends ResultCallback<DeleteBean> {
    private final ManageFragment fragment;

    public SaleDeleteCallback(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DeleteBean result) {
        if (result.status) {
            ManageFragment.refreshList(this.fragment);
        }
    }
}
