/*
 * Item callback that writes the picked name into the view returned by getSafeView on its host; the
 * position argument is not used.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

public class CityLabelBinder extends ItemActionCallback {
    public final CooperateFragment host;
    public CityLabelBinder(CooperateFragment host){this.host=host;}

    @Override    public void onItemAction(int position, final String name)
    {
        CooperateFragment.getSafeView(host).setText(name);
    }
}
