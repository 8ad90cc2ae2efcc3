/*
 * Writes the text of the chosen option into the personal info screen's sex field; the position
 * argument is not used.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.PersonMessageActivity;

public class PersonSexSelectCallback extends ItemActionCallback {

    public final PersonMessageActivity activity;

    public PersonSexSelectCallback(PersonMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String clicked) {
        PersonMessageActivity.getSexEdit(activity).setText(clicked);
    }
}
