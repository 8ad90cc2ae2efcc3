/*
 * Stand-in for com.yanzhenjie.permission.PermissionActivity of AndPermission 2.0.0-rc4 (the served
 * builds keep the listener private, which the in-tree permission package cannot use): a
 * translucent screen that asks for the permissions in the "KEY_INPUT_PERMISSIONS" extra and hands
 * the result to the listener in the static field requestListener, then finishes. BACK is swallowed.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public final class PermissionActivity extends Activity {

    /** The listener of the pending request; cleared once it has been told. */
    public static RequestListener requestListener;

    public interface RequestListener {
        void onRequestCallback(String[] permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        if (permissions == null || requestListener == null) {
            requestListener = null;
            finish();
            return;
        }
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestListener != null) requestListener.onRequestCallback(permissions);
        requestListener = null;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }
}
