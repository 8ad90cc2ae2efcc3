/*
 * Loads the family labor list into the other-work form by replacing the previous entries,
 * refreshing the adapter and then having the screen mark its checked items.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddOtherActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class OtherLaborCallback extends ResultCallback {
    public final AddOtherActivity activity;

    public OtherLaborCallback(AddOtherActivity addOtherActivity) {
        this.activity = addOtherActivity;
    }

    @Override
    public void onSuccess(Object response) {
        FamilyLaborBean familyLaborBean = (FamilyLaborBean) response;
        AddOtherActivity.getDataList(this.activity).clear();
        AddOtherActivity.getDataList(this.activity).addAll(familyLaborBean.data);
        AddOtherActivity.getAdapter(this.activity).notifyDataSetChanged();
        // markCheckedItems runs after the rows are replaced, so it works on the new list.
        AddOtherActivity.markCheckedItems(this.activity);
    }
}
