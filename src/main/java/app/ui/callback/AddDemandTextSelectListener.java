/*
 * Shows the picked tea sub-item text in the child-type view on the demand form. The position is
 * ignored and no id is stored.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class AddDemandTextSelectListener extends ItemActionCallback {
    public final AddDemandActivity activity;

    public AddDemandTextSelectListener(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String text) {
        AddDemandActivity.getTypeChildView(activity).setText(text);
    }
}
