/*
 * Puts the label chosen in a selection list into the type field of AddSubsidyActivity; the index
 * argument is not used, so only the shown text is kept.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddSubsidyActivity;

public class AddSubsidySelectCallback extends ItemActionCallback {
    public final AddSubsidyActivity activity;

    public AddSubsidySelectCallback(AddSubsidyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int index, String model) {
        AddSubsidyActivity.getTypeText(activity).setText(model);
    }

}
