/*
 * Abstract callback that receives a single text value through onText.
 */
package app.base2;

public abstract class StringCallback2 {
    public abstract void onText(String text);
}
