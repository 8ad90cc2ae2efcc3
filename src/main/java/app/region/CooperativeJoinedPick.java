/*
 * Picker listener for the tea garden form: the chosen text goes into the fragment's cooperative
 * text view, and the position is ignored.
 */
package app.region;

import app.base2.ItemActionCallback;

public class CooperativeJoinedPick extends ItemActionCallback {
    public final TeaGardenFragment fragment;

    public CooperativeJoinedPick(TeaGardenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, String text) {

        TeaGardenFragment.getCooperativeText(fragment).setText(text);
    }
}
