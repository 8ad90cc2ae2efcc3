/*
 * Runs when the delete confirmation is accepted, reaching TeaIndustryActivity through the owning
 * click listener and calling its deleteItem.
 */
package app.govern.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;

public class TeaIndustryDeleteConfirmListener extends VoidCallback {
    public final TeaIndustryItemClickListener owner;

    public TeaIndustryDeleteConfirmListener(TeaIndustryItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.activity.deleteItem();
    }
}
