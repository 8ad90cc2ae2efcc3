/*
 * Records the id of the province picked in AddTeaMessageActivity and shows its title in the
 * province view.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class TeaProvincePickListener extends ItemActionCallback {
	public final AddTeaMessageActivity activity;
	public TeaProvincePickListener(AddTeaMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// which is used as an index into getProvinceBeans, so it relies on the picker names being
		// built in bean order by TeaProvinceListCallback; which = 0 stores the first bean's id.
		AddTeaMessageActivity.setProvinceId(activity,
				AddTeaMessageActivity.getProvinceBeans(activity).get(which).id);
		AddTeaMessageActivity.getProvinceView(activity).setText(title);
	}
}
