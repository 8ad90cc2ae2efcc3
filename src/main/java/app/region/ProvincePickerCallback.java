/*
 * Stores the id of the province bean at the picked index as the host's province code and shows the
 * picked name in the province view.
 */
package app.region;

import app.base2.ItemActionCallback;

public class ProvincePickerCallback extends ItemActionCallback {

    public final EditTeamMessageFragment host;

    public ProvincePickerCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemAction(int index, String selectName) {
        host.setProvinceCode(host.getProvinceBeans().get(index).id);
        host.getProvinceView().setText(selectName);

    }
}
