package consent.funding.internal;

/**
 * Stands in for a provider that is made later: the component sets delegate once, after which
 * get() hands on to it.
 */
public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
