package consent.funding.internal;

/** The provider of the application-wide cache store, which the application component reads. */
public final class AdapterHolder implements Provider<CacheStore> {
    public static Provider<CacheStore> adapter = new AdapterHolder();

    @Override
    public CacheStore get() {
        return new CacheStore();
    }
}
