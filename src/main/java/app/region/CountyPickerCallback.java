/*
 * Stores the id of the county bean at the picked index as the host's county code and shows the
 * picked name in the county view.
 */
package app.region;

import app.base2.ItemActionCallback;

public class CountyPickerCallback extends ItemActionCallback {

    public final EditTeamMessageFragment host;

    public CountyPickerCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemAction(int index, String selectName) {
        host.setCountyCode(host.getCountyBeans().get(index).id);
        host.getCountyView().setText(selectName);

    }
}
