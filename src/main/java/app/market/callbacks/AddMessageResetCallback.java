/*
 * Clears the city, county, town and village choices on AddMessageActivity, emptying each view's
 * text together with its matching id. Of the three reset callbacks, this is the only one that also
 * drops the city.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

import app.base2.ActionCallback2;

public class AddMessageResetCallback extends ActionCallback2 {
    public final AddMessageActivity activity;

    public AddMessageResetCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddMessageActivity.getCityView(this.activity).setText("");
        AddMessageActivity.setCityId(this.activity, "");
        AddMessageActivity.getCountyView(this.activity).setText("");
        AddMessageActivity.setCountyId(this.activity, "");
        AddMessageActivity.getTownView(this.activity).setText("");
        AddMessageActivity.setTownId(this.activity, "");
        AddMessageActivity.getVillageView(this.activity).setText("");
        AddMessageActivity.setVillageId(this.activity, "");
    }
}
