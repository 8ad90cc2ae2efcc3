/*
 * Message handler for PersonFragment: a message with what code 1 calls getUserType with the page's
 * stored user id, and every other code is ignored.
 */
package app.base;

import android.os.Handler;
import android.os.Message;

public class HomeRefreshHandler extends Handler {
    public final PersonFragment page;

    public HomeRefreshHandler(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                page.getUserType(PersonFragment.getUserId(page));
                return;
            default:
                return;
        }
    }
}
