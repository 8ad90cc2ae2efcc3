/*
 * When the awaited action completes, logs the person page out through PersonFragment.logout.
 */
package app.base;

import app.base2.VoidCallback;

public class RefreshCallback extends VoidCallback {
    public final PersonFragment page;

    public RefreshCallback(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void onDone() {
        PersonFragment.logout(page);
    }
}
