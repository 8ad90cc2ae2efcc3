/*
 * Handles a pick in the town picker of AddTeaMessageActivity: the index finds the town bean whose
 * id is stored, and the label becomes the shown town text.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageTownPick extends ItemActionCallback {
    public final AddTeaMessageActivity activity;

    public AddTeaMessageTownPick(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onItemAction(int index, String model) {
        // The index maps into getTownBeans because the names were built in bean order.
        AddTeaMessageActivity.setTownId(activity, AddTeaMessageActivity.getTownBeans(activity).get(index).id);
        AddTeaMessageActivity.getTownView(activity).setText(model);
    }

}
