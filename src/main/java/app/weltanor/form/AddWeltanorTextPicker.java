/*
 * Copies the picked row's text into the activity's found view. The row index is ignored, and no id
 * or other state is stored with the text.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

public class AddWeltanorTextPicker extends ItemActionCallback {

    public AddWeltanorTextPicker(AddWeltanorActivity activity) {
        this.activity = activity;
    }

    public final AddWeltanorActivity activity;

    @Override
    public void onItemAction(int which, String text) {
        AddWeltanorActivity.getFoundView(activity).setText(text);

    }
}
