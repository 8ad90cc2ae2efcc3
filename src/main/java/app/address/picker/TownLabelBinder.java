/*
 * Item callback that writes the picked name into the host's serve view; the position is not used
 * and no code is saved.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

public class TownLabelBinder extends ItemActionCallback {
    public final CooperateFragment host;
    public TownLabelBinder(CooperateFragment host){this.host=host;}

    @Override    public void onItemAction(int position, final String name)
    {
        CooperateFragment.getServeView(host).setText(name);
    }
}
