/*
 * Copies a picked label into AddGovernActivity's sexText. The position is ignored, so no id is
 * stored.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

public class GovernSimpleSelectListener extends ItemActionCallback {
    public final AddGovernActivity activity;

    public GovernSimpleSelectListener(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        activity.sexText.setText(label);
    }
}
