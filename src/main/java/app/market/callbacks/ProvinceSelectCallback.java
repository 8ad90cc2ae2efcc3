/*
 * Applies a picked province: the id of the entry at the picked position is stored in provienceIp,
 * and the picked name is shown in provienceTv.
 */
package app.market.callbacks;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

public class ProvinceSelectCallback extends ItemActionCallback {
    public final AddMessageActivity activity;
    
    @java.lang.Override()
    public void onItemAction(int position, java.lang.String value) {
        // The position must be within the province list filled by ProvinceLoadCallback, or get
        // throws.
        activity.provienceIp = AddMessageActivity.getProvinceList(activity).get(position).id;
        activity.provienceTv.setText(value);
    }
    
    public ProvinceSelectCallback(AddMessageActivity activity) {
        super();
        this.activity = activity;
    }
}
