/*
 * Handles a pick in the county list of AddTeaMessageActivity: the index selects the bean in
 * getCountyBeans whose id is stored, and the chosen label becomes the shown county text.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageProvincePick extends ItemActionCallback {
    public final AddTeaMessageActivity activity;

    public AddTeaMessageProvincePick(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onItemAction(int index, String model) {
        // The index must fall within getCountyBeans, or get throws.
        AddTeaMessageActivity.setCountyId(activity, AddTeaMessageActivity.getCountyBeans(activity).get(index).id);
        AddTeaMessageActivity.getCountyView(activity).setText(model);
    }

}
