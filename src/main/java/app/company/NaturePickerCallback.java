/*
 * Shows the picked nature option in the fragment's label; unlike the area pickers, it stores no id
 * or position.
 */
package app.company;

import app.base2.ItemActionCallback;

public class NaturePickerCallback extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public NaturePickerCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        owner.tvNature.setText(item);
    }
}
