/*
 * After a delete reply with a true status, reloads the first page of PelleniaListActivity so the
 * removed item leaves the list; a false status changes nothing and shows no message.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class PelleniaDeleteResult extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaDeleteResult(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }
    @Override
    public void onSuccess(Object result) {
        DeleteBean deleteBean = (DeleteBean) result;
        if(deleteBean.status == true){
            PelleniaListActivity.reloadFirstPage(activity);
        }
    }
}
