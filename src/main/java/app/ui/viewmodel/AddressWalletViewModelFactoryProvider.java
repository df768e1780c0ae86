/*
 * Returns a new AddressWalletViewModelFactory on each get; InstanceHolder supplies one shared
 * provider, which the JVM creates when the holder class is first used.
 */
package app.ui.viewmodel;

public final class AddressWalletViewModelFactoryProvider implements q1.a.a {

    @Override
    public Object get() {
        AddressWalletViewModelFactory addressWalletViewModelFactory = new AddressWalletViewModelFactory();
        return addressWalletViewModelFactory;
    }

    public static final class InstanceHolder {
        public static final AddressWalletViewModelFactoryProvider INSTANCE = new AddressWalletViewModelFactoryProvider();
    }
}
