package app.callback;

/**
 * Receives the parsed reply of one IntrestBuyNet request, on the main thread.
 */
public interface DataCallback<T> {
    void onResult(T result);
}
