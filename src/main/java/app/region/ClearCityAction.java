/*
 * Empties the county, town and village views and codes on the host, while the city selection
 * itself is kept.
 */
package app.region;

import app.base2.ActionCallback2;

public class ClearCityAction extends ActionCallback2 {

    public final EditTeamMessageFragment host;

    public ClearCityAction(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.getCountyView().setText("");
        host.setCountyCode("");
        host.getTownView().setText("");
        host.setTownCode("");
        host.getVillageView().setText("");
        host.setVillageCode("");
    }
}
