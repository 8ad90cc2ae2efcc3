/*
 * Delayed step of ActivityRequest after PermissionActivity returns: re-checks the returned
 * permissions with the legacy checker, then takes the granted path when none are missing, or
 * passes only the missing ones to the denied action.
 */
package permission;

import java.util.List;

public class DeniedCallbackRunnable implements Runnable {

    public final ActivityRequest request;
    public final String[] permissions;

    public DeniedCallbackRunnable(ActivityRequest request, String[] permissions) {
        this.request = request;
        this.permissions = permissions;
    }

    @Override
    public void run() {
        List<String> denied = ActivityRequest.filterDenied(ActivityRequest.legacyChecker, ActivityRequest.getSource(request), permissions);
        if (denied.isEmpty()) {
            // The granted path reports the request's full permission list, not the array checked
            // here.
            ActivityRequest.notifyGrantedOf(request);
        } else {
            ActivityRequest.notifyDenied(request, denied);
        }
    }
}
