/*
 * Picker listener that writes the chosen item's text into the tea garden fragment's tea text view,
 * ignoring the item position.
 */
package app.region;

import app.base2.ItemActionCallback;

public class DryTeaSoldPick extends ItemActionCallback {
    public final TeaGardenFragment fragment;

    public DryTeaSoldPick(TeaGardenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, String text) {

        TeaGardenFragment.getTeaText(fragment).setText(text);
    }
}
