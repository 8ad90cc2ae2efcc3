/*
 * Item callback that copies the picked name into the host's found view, ignoring the position and
 * keeping no code.
 */
package app.address.picker;

import app.base2.ItemActionCallback;

public class ProvinceNameBinder extends ItemActionCallback {
    public final CooperateFragment host;
    public ProvinceNameBinder(CooperateFragment host){this.host=host;}

    @Override    public void onItemAction(int position, final String name)
    {
        CooperateFragment.getFoundView(host).setText(name);
    }
}
