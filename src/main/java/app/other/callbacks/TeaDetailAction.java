/*
 * When this VoidCallback completes, it passes the value fixed at construction to
 * TeaDetailActivity.requestCallPhone for the stored activity.
 */
package app.other.callbacks;

import app.base2.VoidCallback;

import com.melvoto.caijixitong.activity.otheractivity.TeaDetailActivity;

public class TeaDetailAction extends VoidCallback {
    public final TeaDetailActivity activity;
    public final java.lang.String value;
    
    @java.lang.Override()
    public void onDone() {
        TeaDetailActivity.requestCallPhone(activity, value);
    }
    
    public TeaDetailAction(TeaDetailActivity activity, java.lang.String value) {
        super();
        this.activity = activity;
        this.value = value;
    }
}
