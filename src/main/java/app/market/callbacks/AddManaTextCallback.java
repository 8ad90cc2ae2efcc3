/*
 * Shows the name picked from a list dialog in AddManaActivity's type view; the index is ignored
 * and no id is stored.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddManaActivity;

import app.base2.ItemActionCallback;

public class AddManaTextCallback extends ItemActionCallback {
    public final AddManaActivity activity;

    public AddManaTextCallback(AddManaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        AddManaActivity.getTypeView(this.activity).setText(name);
    }
}
