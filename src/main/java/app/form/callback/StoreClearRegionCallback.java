/*
 * Clears the county, town and village selections on an AddStoreActivity. It sets each shown text
 * and stored id to an empty string and keeps province and city as they are.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreClearRegionCallback extends ActionCallback2 {

    public final AddStoreActivity activity;

    public StoreClearRegionCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddStoreActivity.getCountyText(activity).setText("");
        AddStoreActivity.setCountyId(activity,"");
        AddStoreActivity.getTownText(activity).setText("");
        AddStoreActivity.setTownId(activity,"");
        AddStoreActivity.getVillageText(activity).setText("");
        AddStoreActivity.setVillageId(activity,"");
    }
}
