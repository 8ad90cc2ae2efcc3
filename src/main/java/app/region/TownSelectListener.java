/*
 * Stores the id of the village bean at the picked index as the host's village code and shows the
 * picked name in the village view.
 */
package app.region;

import app.base2.ItemActionCallback;

public class TownSelectListener extends ItemActionCallback {

    public final EditTeamMessageFragment host;

    public TownSelectListener(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemAction(int index, String selectName) {
        host.setVillageCode(host.getVillageBeans().get(index).id);
        host.getVillageView().setText(selectName);

    }
}
