/*
 * Runnable that pairs a target object with a Handler. Its run method reads the shared
 * KeyboardUtils.appContext and the stored target.
 */
package app.popup.keyboard;

import android.content.Context;
import android.os.Handler;

public final class DeferredPostTask implements Runnable {
    public final Object target;
    public final Handler handler;

    public DeferredPostTask(Object target, Handler handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void run() {
        Context context = KeyboardUtils.appContext;
        Object target = this.target;
        throw null;
    }
}
