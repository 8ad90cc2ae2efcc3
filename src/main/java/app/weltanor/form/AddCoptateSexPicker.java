/*
 * Shows the picked row's text in the sex view. Unlike the region pickers it stores no id, and the
 * row index argument is not used.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

public class AddCoptateSexPicker extends ItemActionCallback {

    public AddCoptateSexPicker(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onItemAction(int which, String text) {
        AddCoptateActivity.getSexView(activity).setText(text);

    }
}
