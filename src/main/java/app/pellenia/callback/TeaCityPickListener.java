/*
 * Stores the id of the city picked in AddTeaMessageActivity and shows its title in the city view.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class TeaCityPickListener extends ItemActionCallback {
	public final AddTeaMessageActivity activity;
	public TeaCityPickListener(AddTeaMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// which indexes getCityBeans directly, so it matches only because TeaCityListCallback
		// builds the picker names in bean order. For example, picking the third name (which = 2)
		// stores the third bean's id.
		AddTeaMessageActivity.setCityId(activity, AddTeaMessageActivity.getCityBeans(activity).get(which).id);
		AddTeaMessageActivity.getCityView(activity).setText(title);
	}
}
