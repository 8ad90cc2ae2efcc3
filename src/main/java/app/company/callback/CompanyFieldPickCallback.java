/*
 * Copies the chosen picker item's text into the company form field returned by getSexText. The
 * index is ignored and no id is stored.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

import app.base2.ItemActionCallback;

public class CompanyFieldPickCallback extends ItemActionCallback {
    public final AddcompanyActivity activity;

    public CompanyFieldPickCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        AddcompanyActivity.getSexText(activity).setText(item);
    }
}
