/*
 * Picker listener that puts the chosen item's text into the tea garden fragment's sale text view;
 * the position is not used.
 */
package app.region;

import app.base2.ItemActionCallback;

public class FreshLeafSoldPick extends ItemActionCallback {
    public final TeaGardenFragment fragment;

    public FreshLeafSoldPick(TeaGardenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, String text) {

        TeaGardenFragment.getSaleText(fragment).setText(text);
    }
}
