/*
 * Writes the picked item text into the activity's rate view; the position i is ignored, so only
 * the shown text is kept.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ItemActionCallback;

public class RateSelectListener extends ItemActionCallback {
    public final AddWeltanorActivity activity;

    public RateSelectListener(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String item) {
        AddWeltanorActivity.getRateView(activity).setText(item);
    }
}
