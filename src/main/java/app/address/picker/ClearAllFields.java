/*
 * Resets the city, county, town and village levels of the host: each view's text and its stored
 * code become empty strings, while province is left as is.
 */
package app.address.picker;

import app.base2.ActionCallback2;

public class ClearAllFields extends ActionCallback2 {
    public final CooperateFragment host;
    public ClearAllFields(CooperateFragment host){this.host=host;}

    @Override    public void onAction()
    {
        CooperateFragment.getCityView(host).setText("");
        CooperateFragment.setCityCode(host,"");
        CooperateFragment.getCountyView(host).setText("");
        CooperateFragment.setCountyCode(host,"");
        CooperateFragment.getTownView(host).setText("");
        CooperateFragment.setTownCode(host,"");
        CooperateFragment.getVillageView(host).setText("");
        CooperateFragment.setVillageCode(host,"");
    }
}
