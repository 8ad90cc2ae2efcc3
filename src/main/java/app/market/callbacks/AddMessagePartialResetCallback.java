/*
 * Clears the county, town and village choices on AddMessageActivity, both the shown text and the
 * stored ids, while keeping the city. Each text is cleared together with its id, so no old id
 * remains behind an empty field.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

import app.base2.ActionCallback2;

public class AddMessagePartialResetCallback extends ActionCallback2 {
    public final AddMessageActivity activity;

    public AddMessagePartialResetCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddMessageActivity.getCountyView(this.activity).setText("");
        AddMessageActivity.setCountyId(this.activity, "");
        AddMessageActivity.getTownView(this.activity).setText("");
        AddMessageActivity.setTownId(this.activity, "");
        AddMessageActivity.getVillageView(this.activity).setText("");
        AddMessageActivity.setVillageId(this.activity, "");
    }
}
