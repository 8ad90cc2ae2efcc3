/*
 * Applies a province pick on the consumer form by writing the activity's province code and view
 * fields directly.
 */
package client.shared.app.activity.person;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

public class ConsumerProvincePicked extends ItemActionCallback {
    public final AddConsumerActivity activity;

    public ConsumerProvincePicked(AddConsumerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String text) {
        // The code is the id of the bean at the picked position, so the province list must be in
        // the same order as the picker names.
        activity.provinceCode = AddConsumerActivity.getProvinceList(activity).get(position).id;
        activity.provinceView.setText(text);
    }
}
