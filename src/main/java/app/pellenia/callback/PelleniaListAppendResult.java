/*
 * Appends a further page of results to the list of PelleniaListActivity and refreshes the adapter;
 * it neither clears the list nor checks a status or count.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.PelleniaBean;

public class PelleniaListAppendResult extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaListAppendResult(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onSuccess(Object result) {
        PelleniaBean pelleniaBean = (PelleniaBean) result;
        // New items go after those already shown, so page order is kept.
        PelleniaListActivity.getPelleniaList(activity).addAll(pelleniaBean.list);
        PelleniaListActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
