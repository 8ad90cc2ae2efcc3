/*
 * Checks the runtime grant first, then, when the permission maps to an app operation, requires
 * that operation's mode for this uid and package to be allowed.
 */
package permission.checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Checks again after the permission screen: granted, and its app operation not switched off.
 */
public class ResultPermissionChecker extends RequestPermissionChecker {
    @Override
    public boolean hasPermission(Context context, String permission) {
        if (!super.hasPermission(context, permission)) {
            return false;
        }
        String op = AppOpsManager.permissionToOp(permission);
        // No app operation maps to this permission, so the runtime grant alone decides.
        if (op == null) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
