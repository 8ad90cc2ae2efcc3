/*
 * Handles a delete response for FieldWorkFragment: when the returned DeleteBean reports status
 * true the fragment reloads its first page, and otherwise nothing happens.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class WeedDeleteCallback2 extends ResultCallback<DeleteBean> {
    private final FieldWorkFragment fragment;

    public WeedDeleteCallback2(FieldWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DeleteBean result) {
        if (result.status) {
            fragment.reloadFirstPage();
        }
    }
}
