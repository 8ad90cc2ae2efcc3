/*
 * Callback run with a list of permission names, used for both the granted and the denied outcome.
 */
package permission;

import java.util.List;

public interface PermissionAction {

    void execute(List<String> permissions);

}
