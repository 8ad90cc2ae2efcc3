/*
 * Empties the city, county, town and village views and codes on the host, leaving the province as
 * it is.
 */
package app.region;

import app.base2.ActionCallback2;

public class ClearAllAction extends ActionCallback2 {

    public final EditTeamMessageFragment host;

    public ClearAllAction(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        // Each level gets both its text and its code set to the empty string, so the view and the
        // stored code stay in step.
        host.getCityView().setText("");
        host.setCityCode("");
        host.getCountyView().setText("");
        host.setCountyCode("");
        host.getTownView().setText("");
        host.setTownCode("");
        host.getVillageView().setText("");
        host.setVillageCode("");
    }
}
