package app.permission;

import permission.a_2;

import java.util.List;

public class ActionCallbackListener implements a_2 {
    public final PermissionAction action;

    public ActionCallbackListener(DeniedPermissionDialog dialogHelper, PermissionAction action) {
        this.action = action;
    }

    /**
     * Ignores the permission list. The action runs the same whatever list is passed.
     */
    @Override
    public void a(List<String> permissions) {
        action.invoke();
    }
}
