/*
 * Fluent permission request contract: each setter returns the request so calls chain, and start
 * runs the check and reports through the granted or denied action.
 */
package permission;

public interface Request2 {

    Request2 rationale(RationaleHandler rationale);

    Request2 permissions(String... permissions);

    Request2 onGranted(PermissionAction action);

    Request2 onDenied(PermissionAction action);

    void start();

}
