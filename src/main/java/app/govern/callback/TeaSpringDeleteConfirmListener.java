/*
 * Runs when the delete confirmation is accepted, calling TeaSpringActivity.deleteSelected on the
 * activity held by the owning click listener.
 */
package app.govern.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;

public class TeaSpringDeleteConfirmListener extends VoidCallback {
    public final TeaSpringItemClickListener owner;

    public TeaSpringDeleteConfirmListener(TeaSpringItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        TeaSpringActivity.deleteSelected(owner.activity);
    }
}
