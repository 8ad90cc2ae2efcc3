/*
 * A no-argument callback; the ActionCallback listeners call its invoke method.
 */
package app.permission;

public abstract class PermissionAction {
    public abstract void invoke();
}
