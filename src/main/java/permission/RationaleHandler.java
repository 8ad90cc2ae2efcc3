package permission;

import android.content.Context;

import java.util.List;

/**
 * Explains to the user why permissions are needed before they are asked for. The request goes on
 * only through the executor it is given.
 */
public interface RationaleHandler {
    void showRationaleDialog(Context context, List<String> permissions, PermissionExecutor executor);
}
