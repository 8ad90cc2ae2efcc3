/*
 * Item callback that puts the picked name into the host's rate view; the position argument is
 * ignored and no code is stored.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

public class CountyLabelBinder extends ItemActionCallback {
    public final CooperateFragment host;
    public CountyLabelBinder(CooperateFragment host){this.host=host;}

    @Override    public void onItemAction(int position, final String name)
    {
        CooperateFragment.getRateView(host).setText(name);
    }
}
