package app.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

public class AddConsumerCitySelectListener extends ItemActionCallback {
    public final AddConsumerActivity activity;

    public AddConsumerCitySelectListener(AddConsumerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String text) {
        // The picker position indexes the province list, which keeps the same order as the names
        // shown.
        AddConsumerActivity.setProvinceCode(activity, AddConsumerActivity.getProvinceList(activity).get(position).id);
        AddConsumerActivity.getProvinceView(activity).setText(text);
    }
}
