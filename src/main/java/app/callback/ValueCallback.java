/*
 * Single-method callback that receives one untyped result, which may be null.
 */
package app.callback;

public interface ValueCallback {
    void onResult(Object value);
}
