/*
 * Chooses at class load which request type the factory builds: API 23 and up gets ActivityRequest,
 * which can prompt, older versions get BaseRequest, which only checks.
 */
package permission;

import android.content.Context;
import android.os.Build;

import permission.source.ContextPermissionSource;
import permission.source.PermissionSource;

import java.util.Iterator;
import java.util.List;

public class Permissions {

    /**
     * Set once by the static block below; it stays public and can be replaced.
     */
    public static RequestFactory factory;

    static {
        if (Build.VERSION.SDK_INT >= 23) {
            factory = new ModernRequestFactory();
        } else {
            factory = new LegacyRequestFactory();
        }
    }

    /**
     * Returns true at the first permission for which a source on this context shows no rationale;
     * returns false when every permission shows one, including for an empty list.
     */
    public static boolean hasPermission(Context context, List<String> permissions) {
        PermissionSource source = new ContextPermissionSource(context);
        Iterator<String> iterator = permissions.iterator();
        String permission;
        do {
            if (!iterator.hasNext()) return false;
            permission = iterator.next();
        } while (source.shouldShowRationale(permission));

        // 存在不再显示说明的权限
        return true;

    }

    public interface RequestFactory {
        Request2 create(PermissionSource source);
    }

    private static class LegacyRequestFactory implements RequestFactory {

        @Override
        public Request2 create(PermissionSource source) {
            return new BaseRequest(source);
        }
    }

    private static class ModernRequestFactory implements RequestFactory {

        @Override
        public Request2 create(PermissionSource source) {
            return new ActivityRequest(source);
        }
    }
}
