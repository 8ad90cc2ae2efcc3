/*
 * Writes the text of a chosen list item into the owner form's range field and ignores the item's
 * index.
 */
package app.market;

import app.base2.ItemActionCallback;

public class RangeFieldSetter extends ItemActionCallback {
    public final MarketFormFragment owner;

    public RangeFieldSetter(MarketFormFragment marketFormFragment) {
        owner = marketFormFragment;
    }

    @Override
    public void onItemAction(int index, String text) {
        owner.rangeText.setText(text);
    }
}
