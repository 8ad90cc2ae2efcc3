package permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Before API 23 a permission is held when the package was granted it at install.
 */
public class BasicPermissionChecker implements PermissionGrantChecker {
    @Override
    public boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
