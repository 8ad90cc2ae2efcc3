/*
 * Writes the label chosen in a list into the sex field of AddTeaMessageActivity; the index is
 * ignored, so no id is stored for this choice.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageTextSetter extends ItemActionCallback {
    public final AddTeaMessageActivity activity;

    public AddTeaMessageTextSetter(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onItemAction(int index, String model) {
        AddTeaMessageActivity.getSexView(activity).setText(model);
    }

}
