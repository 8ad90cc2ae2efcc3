package app.market.callbacks;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

/**
 * Clears both the shown village and its stored id, so the two stay in step.
 */
public class ClearAddressAction extends ActionCallback2 {
    public final AddMessageActivity activity;
    
    @java.lang.Override()
    public void onAction() {
        activity.villageTv.setText("");
        activity.villageIp = "";
    }
    
    public ClearAddressAction(AddMessageActivity activity) {
        super();
        this.activity = activity;
    }
}
