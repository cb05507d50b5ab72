/*
 * Callback that receives one asynchronous result, which may be null.
 */
package app.ads;

public interface ResultCallback<T> {
    void onResult(T result);
}
