/*
 * Writes the text of a chosen list item into the owner form's attribute field and ignores the
 * item's index.
 */
package app.market;

import app.base2.ItemActionCallback;

public class AttributeFieldSetter extends ItemActionCallback {
    public final MarketFormFragment owner;

    public AttributeFieldSetter(MarketFormFragment marketFormFragment) {
        owner = marketFormFragment;
    }

    @Override
    public void onItemAction(int index, String text) {
        owner.attributeText.setText(text);
    }
}
