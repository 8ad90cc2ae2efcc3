/*
 * Empties the town and village views and their codes on the host; province, city and county values
 * stay as they were.
 */
package app.address.picker;

import app.base2.ActionCallback2;

public class ClearVillageFields extends ActionCallback2 {
    public final CooperateFragment host;
    public ClearVillageFields(CooperateFragment host){this.host=host;}

    @Override
    public void onAction()
    {
        CooperateFragment.getTownView(host).setText("");
        CooperateFragment.setTownCode(host,"");
        CooperateFragment.getVillageView(host).setText("");
        CooperateFragment.setVillageCode(host,"");
    }
}
