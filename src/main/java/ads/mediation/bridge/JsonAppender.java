package ads.mediation.bridge;

/** Adds its values to a request object. */
public interface JsonAppender<T> {
    void append(T receiver);
}
