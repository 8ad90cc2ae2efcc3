/*
 * Stores the id of the town bean at the picked index as the host's town code and shows the picked
 * name in the town view.
 */
package app.region;

import app.base2.ItemActionCallback;

public class CitySelectListener extends ItemActionCallback {

    public final EditTeamMessageFragment host;

    public CitySelectListener(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemAction(int index, String selectName) {
        host.setTownCode(host.getTownBeans().get(index).id);
        host.getTownView().setText(selectName);

    }
}
