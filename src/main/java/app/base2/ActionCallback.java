/*
 * Abstract callback with a single no-argument onDone hook for completion notices.
 */
package app.base2;

public abstract class ActionCallback {
    public abstract void onDone();
}
