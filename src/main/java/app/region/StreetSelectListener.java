/*
 * Stores the id of the city bean at the picked index as the host's city code and shows the picked
 * name in the city view.
 */
package app.region;

import app.base2.ItemActionCallback;

public class StreetSelectListener extends ItemActionCallback {

    public final EditTeamMessageFragment host;

    public StreetSelectListener(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemAction(int index, String selectName) {
        host.setCityCode(host.getCityBeans().get(index).id);
        host.getCityView().setText(selectName);

    }
}
