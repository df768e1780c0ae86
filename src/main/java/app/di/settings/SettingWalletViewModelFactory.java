/*
 * Factory whose a method ignores its handle argument and builds a fresh SettingWalletViewModel on
 * each call.
 */
package app.di.settings;

import com.alrozo.wallet.ui.setting.SettingWalletViewModel;

import m1.r.o0;
import m1.r.t0;

public final class SettingWalletViewModelFactory implements m1.o.a.b {
    public SettingWalletViewModelFactory() {
        super();
    }

    @Override
    public t0 a(o0 handle) {
        return new SettingWalletViewModel();
    }
}
