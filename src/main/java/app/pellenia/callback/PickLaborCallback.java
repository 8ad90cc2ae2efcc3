/*
 * Loads the family labor list into the picking form by replacing the old entries, refreshing the
 * adapter and then having the screen mark its selected items.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPickActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class PickLaborCallback extends ResultCallback {
    public final AddPickActivity activity;

    public PickLaborCallback(AddPickActivity addPickActivity) {
        this.activity = addPickActivity;
    }

    @Override
    public void onSuccess(Object response) {
        FamilyLaborBean familyLaborBean = (FamilyLaborBean) response;
        AddPickActivity.getDataList(this.activity).clear();
        AddPickActivity.getDataList(this.activity).addAll(familyLaborBean.data);
        AddPickActivity.getAdapter(this.activity).notifyDataSetChanged();
        // markSelected runs after the rows are replaced, so it acts on the new list.
        AddPickActivity.markSelected(this.activity);
    }
}
