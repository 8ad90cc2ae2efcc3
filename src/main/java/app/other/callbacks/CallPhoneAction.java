/*
 * Starts a phone call from TeaDetailActivity by sending an intent that uses the platform call
 * action and a tel: URI built from the stored phone string.
 */
package app.other.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.permission.PermissionAction;

import com.melvoto.caijixitong.activity.otheractivity.TeaDetailActivity;

public class CallPhoneAction extends PermissionAction {
    public final TeaDetailActivity activity;
    public final java.lang.String phone;
    
    @java.lang.Override()
    public void invoke() {
        Context context = activity;
        Intent intent = new Intent();
        // The CALL action dials at once rather than opening the dialer; on Android it needs the
        // call-phone permission.
        intent.setAction("android.intent.action.CALL");
        // For example, a phone of 12345 gives the URI tel:12345.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
    
    public CallPhoneAction(TeaDetailActivity activity, java.lang.String phone) {
        super();
        this.activity = activity;
        this.phone = phone;
    }
}
