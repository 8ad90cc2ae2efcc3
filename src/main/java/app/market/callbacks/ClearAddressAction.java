package app.market.callbacks;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;

/**
 * Clears both the shown address and the stored address value, so the two stay in step.
 */
public class ClearAddressAction extends ActionCallback2 {
    public final AddMessageActivity activity;
    
    @java.lang.Override()
    public void onAction() {
        AddMessageActivity.getAddressView(activity).setText("");
        AddMessageActivity.setAddressValue(activity, "");
    }
    
    public ClearAddressAction(AddMessageActivity activity) {
        super();
        this.activity = activity;
    }
}
