package consent.api;

/** Receives the result of a consent call. */
public interface ResultCallback<T> {
    void onResult(T result);
}
