package app.region;

import app.base2.ItemActionCallback;

public class NatureSelectListener extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public NatureSelectListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        // Only the text is kept. No id is stored for this choice.
        owner.natureSelect.setText(item);
    }
}
