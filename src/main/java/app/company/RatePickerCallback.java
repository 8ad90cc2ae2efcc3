/*
 * Shows the picked rate option in the fragment's label; like the nature picker, it keeps no id or
 * position.
 */
package app.company;

import app.base2.ItemActionCallback;

public class RatePickerCallback extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public RatePickerCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        owner.tvRate.setText(item);
    }
}
