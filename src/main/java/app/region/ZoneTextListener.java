/*
 * Writes the picked item's text into the host's sex view; the index is ignored and no code is
 * stored.
 */
package app.region;

import app.base2.ItemActionCallback;

public class ZoneTextListener extends ItemActionCallback {

    public final EditTeamMessageFragment host;

    public ZoneTextListener(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemAction(int index, String selectItem) {
        host.getSexView().setText(selectItem);

    }
}
