package permission;

/**
 * Carries a pending request on once its rationale has been shown.
 */
public interface PermissionExecutor {
    void startPermissionActivity();
}
