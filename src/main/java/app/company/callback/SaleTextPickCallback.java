/*
 * Copies the chosen picker item's text into the sale form's type field. The index is ignored and
 * no id is stored.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddSaleActivity;

import app.base2.ItemActionCallback;

public class SaleTextPickCallback extends ItemActionCallback {
    public final AddSaleActivity activity;

    public SaleTextPickCallback(AddSaleActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        AddSaleActivity.getTypeText(activity).setText(item);
    }
}
