/*
 * Applies a role chosen from a list. The chosen label is shown in the role view, and the item
 * position, 0 to 6, is mapped to a role key that is stored as the registration type.
 */
package app.ui.callbacks;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.firstactivity.RegisterActivity;

public class RoleSelectCallback extends ItemActionCallback {
    public final RegisterActivity activity;

    public RoleSelectCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String role) {
        RegisterActivity.getRoleView(activity).setText(role);
        String stage;
        switch (position) {
            // For example, position 2 stores "role.company" while the view shows whatever label
            // was passed in.
            case 0:
                stage = "role.other";
                break;
            case 1:
                stage = "role.farmer";
                break;
            case 2:
                stage = "role.company";
                break;
            case 3:
                stage = "role.cooperation";
                break;
            case 4:
                stage = "role.market";
                break;
            case 5:
                stage = "role.storage";
                break;
            case 6:
                stage = "role.consumer";
                break;
            // Positions outside 0 to 6 return before setType, so the stored type keeps its
            // previous value.
            default:
                return;
        }
        RegisterActivity.setType(activity, stage);
    }
}
