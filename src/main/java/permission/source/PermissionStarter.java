package permission.source;

import android.app.Activity;

/**
 * A request made from an activity.
 */
public class PermissionStarter extends ContextPermissionSource {
    public PermissionStarter(Activity activity) {
        super(activity);
    }
}
