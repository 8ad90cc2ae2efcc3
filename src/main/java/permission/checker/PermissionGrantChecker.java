package permission.checker;

import android.content.Context;

/**
 * Tells whether a permission is held.
 */
public interface PermissionGrantChecker {
    boolean hasPermission(Context context, String permission);
}
