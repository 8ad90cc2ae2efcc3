package app.address.picker;

import app.base2.ItemActionCallback;

public class ProvinceLabelBinder extends ItemActionCallback {
    public final CooperateFragment host;
    public ProvinceLabelBinder(CooperateFragment host){this.host=host;}

    /**
     * Copies the picked name into the brand view; position is ignored and no code is kept.
     */
    @Override    public void onItemAction(int position, final String name)
    {
        CooperateFragment.getBrandView(host).setText(name);
    }
}
