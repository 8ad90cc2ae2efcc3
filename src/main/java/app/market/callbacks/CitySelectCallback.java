/*
 * Applies a picked city: the picker position indexes the activity's city list, that entry's id is
 * stored, and the shown city text is set to the picked name.
 */
package app.market.callbacks;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

public class CitySelectCallback extends ItemActionCallback {
    public final AddMessageActivity activity;
    
    @java.lang.Override()
    public void onItemAction(int position, java.lang.String value) {
        // The position must fall inside the list filled by CityLoadCallback, or get throws.
        AddMessageActivity.setCityId(activity, AddMessageActivity.getCityList(activity).get(position).id);
        AddMessageActivity.getCityView(activity).setText(value);
    }
    
    public CitySelectCallback(AddMessageActivity activity) {
        super();
        this.activity = activity;
    }
}
