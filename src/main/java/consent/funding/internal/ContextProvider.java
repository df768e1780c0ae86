package consent.funding.internal;

/** Hands out the one instance it was built with (the application, the session's settings). */
public final class ContextProvider<T> implements Provider<T> {
    private final T instance;

    public ContextProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
