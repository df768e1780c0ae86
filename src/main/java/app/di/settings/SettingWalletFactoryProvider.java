/*
 * Returns a new SettingWalletViewModelFactory on every get call; InstanceHolder keeps one shared
 * provider instance.
 */
package app.di.settings;

import q1.a.a;

public final class SettingWalletFactoryProvider implements a {

    public static final class InstanceHolder {
        public static final SettingWalletFactoryProvider INSTANCE = new SettingWalletFactoryProvider();
    }

    @Override
    public Object get() {
        return new SettingWalletViewModelFactory();
    }
}
