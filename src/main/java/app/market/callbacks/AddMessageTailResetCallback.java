/*
 * Clears only the town and village choices on AddMessageActivity, text and id alike, and leaves
 * city and county in place; it is the narrowest of the three reset callbacks.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

import app.base2.ActionCallback2;

public class AddMessageTailResetCallback extends ActionCallback2 {
    public final AddMessageActivity activity;

    public AddMessageTailResetCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddMessageActivity.getTownView(this.activity).setText("");
        AddMessageActivity.setTownId(this.activity, "");
        AddMessageActivity.getVillageView(this.activity).setText("");
        AddMessageActivity.setVillageId(this.activity, "");
    }
}
