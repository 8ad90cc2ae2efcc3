/*
 * Handles a pick from the add-brand province picker by storing the id of the province at the
 * picked position and showing the label.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;

public class BrandAreaSelectListener extends ItemActionCallback {
    public final AddBrandActivity activity;

    public BrandAreaSelectListener(AddBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        // The position must lie within the province list the picker was built from, or List.get
        // throws.
        AddBrandActivity.setProvinceId(activity, AddBrandActivity.getProvinceList(activity).get(position).id);
        AddBrandActivity.getProvinceText(activity).setText(label);
    }
}
