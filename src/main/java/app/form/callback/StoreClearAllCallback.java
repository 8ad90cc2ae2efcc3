/*
 * Clears every region level below province on an AddStoreActivity. City, county, town and village
 * each get an empty text and an empty id.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreClearAllCallback extends ActionCallback2 {

    public final AddStoreActivity activity;

    public StoreClearAllCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Levels are cleared from top to bottom. The narrower callbacks in this package clear the
        // same tail, starting from county, town or village.
        AddStoreActivity.getCityText(activity).setText("");
        AddStoreActivity.setCityId(activity,"");
        AddStoreActivity.getCountyText(activity).setText("");
        AddStoreActivity.setCountyId(activity,"");
        AddStoreActivity.getTownText(activity).setText("");
        AddStoreActivity.setTownId(activity,"");
        AddStoreActivity.getVillageText(activity).setText("");
        AddStoreActivity.setVillageId(activity,"");
    }
}
