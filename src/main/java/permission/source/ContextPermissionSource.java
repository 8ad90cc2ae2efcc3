package permission.source;

import android.app.Activity;
import android.content.Context;

/**
 * A request made from a context. Only an activity can tell whether a rationale should be shown.
 */
public class ContextPermissionSource extends PermissionSource {

    public final Context context;

    public ContextPermissionSource(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }
}
