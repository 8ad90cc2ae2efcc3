package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

/**
 * 清空乡镇与村庄
 */
public class SupplyResetCallback extends ActionCallback2 {

    /**
     * 界面
     */
    public final AddSupplyActivity activity;

    public SupplyResetCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears town and village together, each text with its id, so no id outlives its visible label.
     */
    @Override
    public void onAction() {
        AddSupplyActivity.getTownView(activity).setText("");
        AddSupplyActivity.setTownId(activity, "");
        AddSupplyActivity.getVillageView(activity).setText("");
        AddSupplyActivity.setVillageId(activity, "");
    }
}
