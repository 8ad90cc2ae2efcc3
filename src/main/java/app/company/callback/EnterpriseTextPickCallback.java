package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;

import app.base2.ItemActionCallback;

public class EnterpriseTextPickCallback extends ItemActionCallback {
    public final AddEnterpriseActivity activity;

    public EnterpriseTextPickCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    /**
     * Only the label is set. The index is unused, so no id is stored for this choice.
     */
    @Override
    public void onItemAction(int index, String item) {
        AddEnterpriseActivity.getTypeEdit(activity).setText(item);
    }
}
