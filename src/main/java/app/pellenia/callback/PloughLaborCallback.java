/*
 * Loads the family labor list into the ploughing form by replacing the old entries, refreshing the
 * adapter and then having the screen mark its selected items.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPloughActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class PloughLaborCallback extends ResultCallback {
    public final AddPloughActivity activity;

    public PloughLaborCallback(AddPloughActivity addPloughActivity) {
        this.activity = addPloughActivity;
    }

    @Override
    public void onSuccess(Object response) {
        FamilyLaborBean familyLaborBean = (FamilyLaborBean) response;
        AddPloughActivity.getDataList(this.activity).clear();
        AddPloughActivity.getDataList(this.activity).addAll(familyLaborBean.data);
        AddPloughActivity.getAdapter(this.activity).notifyDataSetChanged();
        // markSelected runs after the rows are replaced, so it acts on the new list and not on the
        // stale one.
        AddPloughActivity.markSelected(this.activity);
    }
}
