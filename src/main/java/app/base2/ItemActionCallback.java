/*
 * Abstract callback that receives a list position and the chosen action label.
 */
package app.base2;

public abstract class ItemActionCallback {
    public abstract void onItemAction(int position, String action);
}
