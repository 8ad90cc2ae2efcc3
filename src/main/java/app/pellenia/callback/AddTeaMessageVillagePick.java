/*
 * Handles a pick in the village picker of AddTeaMessageActivity: the chosen index selects the bean
 * in getVillageBeans whose id is stored, and the label becomes the shown village text.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageVillagePick extends ItemActionCallback {
    public final AddTeaMessageActivity activity;

    public AddTeaMessageVillagePick(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onItemAction(int index, String model) {
        // Works only while getVillageNames and getVillageBeans keep the same order.
        AddTeaMessageActivity.setVillageId(activity, AddTeaMessageActivity.getVillageBeans(activity).get(index).id);
        AddTeaMessageActivity.getVillageView(activity).setText(model);
    }

}
