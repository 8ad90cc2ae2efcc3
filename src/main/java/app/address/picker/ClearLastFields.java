/*
 * Empties only the village view and the village code on the host, leaving all higher levels
 * untouched.
 */
package app.address.picker;

import app.base2.ActionCallback2;

public class ClearLastFields extends ActionCallback2 {
    public final CooperateFragment host;
    public ClearLastFields(CooperateFragment host){this.host=host;}

    @Override
    public void onAction()
    {
        CooperateFragment.getVillageView(host).setText("");
        CooperateFragment.setVillageCode(host,"");
    }
}
