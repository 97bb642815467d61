package app.callback;

/**
 * Receives a tapped item or a dialog's outcome.
 */
public interface Callback {
    void onResult(Object value);
}
