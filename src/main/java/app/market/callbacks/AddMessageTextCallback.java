/*
 * Shows the option picked from a list dialog in AddMessageActivity's sexTv view; the index is
 * ignored, so only the displayed text records the choice.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

import app.base2.ItemActionCallback;

public class AddMessageTextCallback extends ItemActionCallback {
    public final AddMessageActivity activity;

    public AddMessageTextCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        this.activity.sexTv.setText(name);
    }
}
