package app.di.settings;

import app.di.AppComponent;

/**
 * The wallet settings screen as ResetChainClickListener sees it (SettingWalletFragment is the
 * screen): its activity (B) and the wallet's settings.
 */
public abstract class SettingFragment extends m1.y.f {

    public abstract AppComponent getWalletSettings();
}
