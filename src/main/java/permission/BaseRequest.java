/*
 * Permission request created by Permissions below API level 23: start only checks each permission
 * with BasicPermissionChecker and reports at once, with no dialog or activity. rationale is
 * accepted for the shared interface and ignored. If none are missing, the granted action gets the
 * whole list and, if it throws, the denied action gets that same list; otherwise the denied action
 * gets just the missing ones.
 */
package permission;

import permission.checker.BasicPermissionChecker;
import permission.checker.PermissionGrantChecker;
import permission.source.ContextPermissionSource;
import permission.source.PermissionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseRequest implements Request2 {

    public static final PermissionGrantChecker checker = new BasicPermissionChecker();

    public String[] permissions;

    public PermissionSource source;

    public PermissionAction grantedAction;
    public PermissionAction deniedAction;

    public BaseRequest(PermissionSource source) {
        this.source = source;
    }

    @Override
    public Request2 rationale(RationaleHandler rationale) {
        return this;
    }

    @Override
    public Request2 permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public Request2 onGranted(PermissionAction action) {
        this.grantedAction = action;
        return this;
    }

    @Override
    public Request2 onDenied(PermissionAction action) {
        this.deniedAction = action;
        return this;
    }

    @Override
    public void start() {
        List<String> denied = new ArrayList<>(1);
        for (String permission : permissions) {
            // The source must be a ContextPermissionSource; any other type fails the cast.
            if (!checker.hasPermission(((ContextPermissionSource) source).context, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (grantedAction != null) {
                List<String> granted = Arrays.asList(permissions);
                try {
                    grantedAction.execute(granted);
                } catch (Exception e) {
                    if (deniedAction != null) {
                        deniedAction.execute(granted);
                    }
                }
            }
        } else {
            if (deniedAction != null) {
                deniedAction.execute(denied);
            }
        }
    }
}
