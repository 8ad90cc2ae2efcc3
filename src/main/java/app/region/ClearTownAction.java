/*
 * Empties the town and village views and codes on the host, keeping province, city and county.
 */
package app.region;

import app.base2.ActionCallback2;

public class ClearTownAction extends ActionCallback2 {

    public final EditTeamMessageFragment host;

    public ClearTownAction(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.getTownView().setText("");
        host.setTownCode("");
        host.getVillageView().setText("");
        host.setVillageCode("");
    }
}
