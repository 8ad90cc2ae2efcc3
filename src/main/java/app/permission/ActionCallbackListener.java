/*
 * Bridges a list-taking permission callback to a no-argument action: execute ignores the
 * permission list and invokes the stored action.
 */
package app.permission;


import java.util.List;

public class ActionCallbackListener implements permission.PermissionAction {
    public final PermissionAction action;

    public ActionCallbackListener(DeniedPermissionDialog dialogHelper, PermissionAction action) {
        this.action = action;
    }

    @Override
    public void execute(List<String> permissions) {
        action.invoke();
    }
}
