/*
 * Appends the rows of a further page of fertilizer records after the rows the screen already
 * holds, then notifies the adapter so the earlier pages stay on screen with the new ones below.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.bean.FertilizerBean;

public class FerAppendCallback extends ResultCallback {
    public final FerListActivity activity;

    public FerAppendCallback(FerListActivity ferListActivity) {
        this.activity = ferListActivity;
    }

    @Override
    public void onSuccess(Object response) {
        FerListActivity.getFertilizerList(this.activity).addAll(((FertilizerBean) response).list);
        FerListActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
