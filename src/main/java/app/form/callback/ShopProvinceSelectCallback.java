/*
 * Applies a province picker choice. Index i looks up the id in the activity's province list, so
 * that list must still hold the entries the picker was built from.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;

public class ShopProvinceSelectCallback extends ItemActionCallback {

        public final AddShopActivity activity;

        public ShopProvinceSelectCallback(AddShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemAction(int i, String it) {
            activity.provinceCode = AddShopActivity.getProvinces(activity).get(i).id;
            activity.provinceView.setText(it);
        }
}
