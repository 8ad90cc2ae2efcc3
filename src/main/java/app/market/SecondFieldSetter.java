package app.market;

import app.base2.ItemActionCallback;

public class SecondFieldSetter extends ItemActionCallback {
    public final MarketFormFragment owner;

    public SecondFieldSetter(MarketFormFragment marketFormFragment) {
        owner = marketFormFragment;
    }

    @Override
    public void onItemAction(int index, String text) {
        // Writes the picked text into the attribute field; the index is ignored.
        owner.attributeText.setText(text);
    }
}
