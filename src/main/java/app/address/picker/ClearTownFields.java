/*
 * Empties the county, town and village views and their codes on the host, so after it runs only
 * the province and city selections remain.
 */
package app.address.picker;

import app.base2.ActionCallback2;

public class ClearTownFields extends ActionCallback2 {
    public final CooperateFragment host;
    public ClearTownFields(CooperateFragment host){this.host=host;}

    @Override
    public void onAction()
    {
        CooperateFragment.getCountyView(host).setText("");
        CooperateFragment.setCountyCode(host,"");
        CooperateFragment.getTownView(host).setText("");
        CooperateFragment.setTownCode(host,"");
        CooperateFragment.getVillageView(host).setText("");
        CooperateFragment.setVillageCode(host,"");
    }
}
