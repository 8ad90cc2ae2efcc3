/*
 * Abstract callback that hands a typed result of type T to onSuccess.
 */
package app.base2;

public abstract class ResultCallback<T> {
    public abstract void onSuccess(T data);
}
