/*
 * Loads the family labor list into the pruning form by replacing the old entries, refreshing the
 * adapter and then having the screen mark its selected items.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPrunActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class PrunLaborCallback extends ResultCallback {
    public final AddPrunActivity activity;

    public PrunLaborCallback(AddPrunActivity addPrunActivity) {
        this.activity = addPrunActivity;
    }

    @Override
    public void onSuccess(Object response) {
        FamilyLaborBean familyLaborBean = (FamilyLaborBean) response;
        AddPrunActivity.getDataList(this.activity).clear();
        AddPrunActivity.getDataList(this.activity).addAll(familyLaborBean.data);
        AddPrunActivity.getAdapter(this.activity).notifyDataSetChanged();
        // markSelected runs after the rows are replaced, so it acts on the new list.
        AddPrunActivity.markSelected(this.activity);
    }
}
