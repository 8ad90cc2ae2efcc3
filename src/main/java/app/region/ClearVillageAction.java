/*
 * Empties only the village view and the village code on the host.
 */
package app.region;

import app.base2.ActionCallback2;

public class ClearVillageAction extends ActionCallback2 {

    public final EditTeamMessageFragment host;

    public ClearVillageAction(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.getVillageView().setText("");
        host.setVillageCode("");
    }
}
