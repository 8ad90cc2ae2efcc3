/*
 * Handles the delete response. When status is true, it calls reloadList so the removed entry drops
 * out of the list. When status is false, nothing happens and no message is shown.
 */
package app.weltanor.form;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class CoprativeDeleteCallback extends ResultCallback {

    public CoprativeDeleteCallback(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onSuccess(Object data) {
        DeleteBean bean = (DeleteBean) data;
        if (bean.status) {
            CoprativeListActivity.reloadList(activity);
        }
    }
}
