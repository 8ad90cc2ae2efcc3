/*
 * Runs a runtime permission request through PermissionActivity. The chained setters store the
 * permissions, rationale handler and granted and denied actions; start then finds which
 * permissions are not yet held. If none are missing, the granted action runs at once; otherwise a
 * rationale dialog may be shown, or PermissionActivity is launched with the missing ones. Its
 * result comes back through onRequestCallback, which re-checks after a delay via
 * DeniedCallbackRunnable with the second checker and then reports granted or denied. The source
 * must be a ContextPermissionSource, since its context is taken by cast.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.permission.PermissionRationaleDialog;
import permission.checker.PermissionGrantChecker;
import permission.checker.RequestPermissionChecker;
import permission.checker.ResultPermissionChecker;
import permission.source.ContextPermissionSource;
import permission.source.PermissionSource;

import com.yanzhenjie.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityRequest implements Request2, PermissionExecutor, PermissionActivity.RequestListener {

    /**
     * checker decides what to ask for in start; legacyChecker re-checks after PermissionActivity
     * returns.
     */
    public static final PermissionGrantChecker checker = new RequestPermissionChecker();
    public static final PermissionGrantChecker legacyChecker = new ResultPermissionChecker();

    /**
     * Bound to the main looper, so the delayed result callback runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PermissionSource source;

    public RationaleHandler rationale;

    public PermissionAction grantedAction;
    public PermissionAction deniedAction;

    public String[] permissions;
    /**
     * The subset not held when start ran; this is what PermissionActivity is asked for.
     */
    public String[] pendingPermissions;

    public ActivityRequest(PermissionSource source) {
        this.source = source;
    }

    @Override
    public Request2 rationale(RationaleHandler rationale) {
        this.rationale = rationale;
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
        // permissions must be set before start; a null array makes the loop in filterDenied throw
        // NullPointerException.
        List<String> denied = filterDenied(checker, source, permissions);
        pendingPermissions = denied.toArray(new String[denied.size()]);

        if (pendingPermissions.length > 0) {
            // 需要请求权限
            List<String> needRationale = new ArrayList<>(1);
            for (String permission : pendingPermissions) {
                if (source.shouldShowRationale(permission)) {
                    needRationale.add(permission);
                }
            }
            if (needRationale.size() > 0) {
                // With a handler set, the dialog takes over and start returns; this request is
                // passed so the dialog can continue it. The handler must be a
                // PermissionRationaleDialog because of the cast.
                if (rationale != null) {
                    Context context = ((ContextPermissionSource) source).context;
                    ((PermissionRationaleDialog) rationale).showRationaleDialog(context, needRationale, this);
                    return;
                }
            }
            // Reached when no rationale is needed or no handler was set.
            startPermissionActivity();
        } else {
            // 不需要请求权限
            notifyGranted();
        }
    }

    public void startPermissionActivity() {
        Context context = ((ContextPermissionSource) source).context;
        String[] permissions = pendingPermissions;

        // The listener is a static field of PermissionActivity, so a later request replaces an
        // earlier one that is still waiting.
        PermissionActivity.requestListener = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        // NEW_TASK lets the launch work even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_INPUT_PERMISSIONS", permissions);
        context.startActivity(intent);
    }

    public void onRequestCallback(String[] permissions) {
        // 延迟250毫秒回调
        mainHandler.postDelayed(new DeniedCallbackRunnable(this, permissions), 250);
    }

    /**
     * Reports the full requested list, not just the pending ones; if the granted action throws,
     * the denied action receives that same full list.
     */
    public final void notifyGranted() {
        if (grantedAction != null) {
            List<String> granted = Arrays.asList(this.permissions);
            try {
                grantedAction.execute(granted);
            } catch (Exception e) {
                if (deniedAction != null) {
                    deniedAction.execute(granted);
                }
            }
        }
    }

    /**
     * Keeps the input order and returns only permissions the checker reports as not held; an empty
     * result means all are held.
     */
    public static List<String> filterDenied(PermissionGrantChecker checker, PermissionSource source, String... permissions) {
        List<String> denied = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.hasPermission(((ContextPermissionSource) source).context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void notifyDenied(ActivityRequest request, List<String> denied) {
        if (request.deniedAction != null) {
            request.deniedAction.execute(denied);
        }
    }

    public static void notifyGrantedOf(ActivityRequest request) {
        request.notifyGranted();
    }

    public static PermissionSource getSource(ActivityRequest request) {
        return request.source;
    }
}
