/*
 * Wires up view-model creation for one fragment. The constructor builds one provider per view
 * model, all over a shared ApplicationProvider. createViewModelProvider then maps 19 view-model
 * class names to providers and wraps that map, the fragment, its bundle and a p0 in a
 * SavedStateFactory. A name leads to a provider, whose get yields a factory, whose a builds the
 * view model; the Application is read from the AppComponent only in that last step. Three names
 * use static INSTANCE providers instead of fields of this component.
 */
package app.ui.inject;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.android.inject.AppComponent;
import app.network.api.SavedStateFactory;
import app.ui.main.MainViewModelFactory;
import app.ui.main.MainViewModelFactoryProvider;
import app.ui.viewmodel.AddressWalletViewModelFactoryProvider;
import app.ui.address.book.WalletAddressesViewModelFactory;
import app.ui.address.book.WalletAddressesViewModelFactoryProvider;
import app.ui.address.edit.EditAddressBookViewModelFactory;
import app.ui.address.edit.EditAddressBookViewModelFactoryProvider;
import app.wallet.ui.address.send.SendAddressViewModelFactory;
import app.wallet.ui.address.send.SendAddressViewModelFactoryProvider;
import app.wallet.ui.backup.BackupWalletViewModelFactory;
import app.wallet.ui.backup.BackupWalletViewModelFactoryProvider;
import app.wallet.ui.exchange.ExchangeRatesViewModelFactory;
import app.wallet.ui.exchange.ExchangeRatesViewModelFactoryProvider;
import d.d.a.d.fee.RaiseFeeViewModelFactory;
import d.d.a.d.fee.RaiseFeeViewModelFactoryProvider;
import app.wallet.ui.network.blocks.BlockWalletViewModelFactory;
import app.wallet.ui.network.blocks.BlockWalletViewModelFactoryProvider;
import app.wallet.ui.network.peer.PeerViewModelFactory;
import app.wallet.ui.network.peer.PeerViewModelFactoryProvider;
import app.ui.pin.SetPinViewModelFactory;
import app.ui.pin.SetPinViewModelFactoryProvider;
import app.ui.report.ReportViewModelFactory;
import app.ui.report.ReportViewModelFactoryProvider;
import app.request.RequestCoinViewModelFactory;
import app.request.RequestCoinViewModelFactoryProvider;
import app.ui.restore.RestoreWalletViewModelFactory;
import app.ui.restore.RestoreWalletViewModelFactoryProvider;
import app.ui.scanner.ScanViewModelFactoryProvider;
import app.di.application.SendCoinViewModelFactory;
import app.wallet.ui.send.SendCoinViewModelFactoryProvider;
import app.di.settings.SettingWalletFactoryProvider;
import app.wallet.ui.transactions.BitcoinViewModelFactory;
import app.wallet.ui.transactions.BitcoinViewModelFactoryProvider;
import app.wallet.ui.transactions.WalletTransactionsViewModelFactory;
import app.wallet.ui.transactions.WalletTransactionsViewModelFactoryProvider;

import d.g.c.b.s;

import i0.y.c.k;

import java.util.Objects;

import m1.r.p0;

public final class FragmentViewModelComponent {
    /**
     * Source of the Application, read again on every ApplicationProvider.get call and in
     * createViewModelProvider.
     */
    public final AppComponent appModule;
    public final Fragment fragment;

    /**
     * Shared by every factory provider below, so all of them read the same AppComponent.
     */
    public q1.a.a<Application> applicationProvider;
    public q1.a.a<MainViewModelFactory> providerMain;
    public q1.a.a<BitcoinViewModelFactory> providerBitcoin;
    public q1.a.a<WalletTransactionsViewModelFactory> providerWallets;
    public q1.a.a<BackupWalletViewModelFactory> providerBackupWallet;
    public q1.a.a<RestoreWalletViewModelFactory> providerRestoreWallet;
    public q1.a.a<SetPinViewModelFactory> providerSetPin;
    public q1.a.a<ExchangeRatesViewModelFactory> providerExchangeRates;
    public q1.a.a<WalletAddressesViewModelFactory> providerWalletAddresses;
    public q1.a.a<SendAddressViewModelFactory> providerSendAddress;
    public q1.a.a<EditAddressBookViewModelFactory> providerEditAddress;
    public q1.a.a<BlockWalletViewModelFactory> provideBlockWallet;
    public q1.a.a<PeerViewModelFactory> provider;
    public q1.a.a<ReportViewModelFactory> providerReport;
    public q1.a.a<RaiseFeeViewModelFactory> providerRaiseFee;
    public q1.a.a<RequestCoinViewModelFactory> providerRequestCoin;
    public q1.a.a<SendCoinViewModelFactory> providerSendCoin;

    /**
     * Each provider is created once here and reused by every createViewModelProvider call.
     * WalletAddressesViewModelFactoryProvider and EditAddressBookViewModelFactoryProvider, for
     * example, still build a new factory on every get.
     */
    public FragmentViewModelComponent(AppComponent module, Fragment fragment) {
        this.appModule = module;
        this.fragment = fragment;
        applicationProvider = new ApplicationProvider(module);
        providerMain = new MainViewModelFactoryProvider(applicationProvider);
        providerBitcoin = new BitcoinViewModelFactoryProvider(applicationProvider);
        providerWallets = new WalletTransactionsViewModelFactoryProvider(applicationProvider);
        providerBackupWallet = new BackupWalletViewModelFactoryProvider(applicationProvider);
        providerRestoreWallet = new RestoreWalletViewModelFactoryProvider(applicationProvider);
        providerSetPin = new SetPinViewModelFactoryProvider(applicationProvider);
        providerExchangeRates = new ExchangeRatesViewModelFactoryProvider(applicationProvider);
        providerWalletAddresses = new WalletAddressesViewModelFactoryProvider(applicationProvider);
        providerSendAddress = new SendAddressViewModelFactoryProvider(applicationProvider);
        providerEditAddress = new EditAddressBookViewModelFactoryProvider(applicationProvider);
        provideBlockWallet = new BlockWalletViewModelFactoryProvider(applicationProvider);
        provider = new PeerViewModelFactoryProvider(applicationProvider);
        providerReport = new ReportViewModelFactoryProvider(applicationProvider);
        providerRaiseFee = new RaiseFeeViewModelFactoryProvider(applicationProvider);
        providerRequestCoin = new RequestCoinViewModelFactoryProvider(applicationProvider);
        providerSendCoin = new SendCoinViewModelFactoryProvider(applicationProvider);
    }

    public final SavedStateFactory createViewModelProvider() {
        Application application = appModule.getApplication();
        // A null Application fails here with a NullPointerException carrying this message, rather
        // than later inside a view model.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
        Fragment fragment = this.fragment;
        // The 19 here equals the number of entries added below.
        d.g.b.d.g0.g.O(19, "expectedSize");
        s.a builder = new s.a<>(19);
        // Keys are plain strings, so a misspelt or moved class name is not caught by the compiler.
        builder.c("com.blockchain.android.ui.main.MainViewModel", providerMain);
        builder.c("com.alrozo.wallet.ui.main.BitcoinViewModel", providerBitcoin);
        builder.c("com.alrozo.wallet.ui.main.WalletTransactionsViewModel", providerWallets);
        builder.c("com.alrozo.wallet.ui.backup.BackupWalletViewModel", providerBackupWallet);
        builder.c("com.alrozo.wallet.ui.restore.RestoreWalletViewModel", providerRestoreWallet);
        builder.c("com.alrozo.wallet.ui.pin.SetPinViewModel", providerSetPin);
        builder.c("com.alrozo.wallet.ui.exchange.ExchangeRatesViewModel", providerExchangeRates);
        // AddressWalletViewModel is built with no Application, so one shared provider instance
        // serves every component.
        builder.c("com.alrozo.wallet.ui.address.AddressWalletViewModel",
                AddressWalletViewModelFactoryProvider.InstanceHolder.INSTANCE);
        builder.c("com.alrozo.wallet.ui.address.receiving.WalletAddressesViewModel", providerWalletAddresses);
        builder.c("com.alrozo.wallet.ui.address.send.SendAddressViewModel", providerSendAddress);
        builder.c("com.alrozo.wallet.ui.address.edit.EditAddressBookViewModel", providerEditAddress);
        builder.c("com.alrozo.wallet.ui.network.blocks.BlockWalletViewModel", provideBlockWallet);
        builder.c("com.alrozo.wallet.ui.network.peer.PeerViewModel", provider);
        builder.c("com.alrozo.wallet.ui.report.ReportViewModel", providerReport);
        builder.c("com.alrozo.wallet.ui.fee.RaiseFeeViewModel", providerRaiseFee);
        builder.c("com.alrozo.wallet.ui.request.RequestCoinViewModel", providerRequestCoin);
        // ScanViewModel and SettingWalletViewModel also use static shared provider instances
        // rather than fields of this component.
        builder.c("com.alrozo.wallet.ui.scanner.ScanViewModel", ScanViewModelFactoryProvider.SingletonHolder.INSTANCE);
        builder.c("com.alrozo.wallet.ui.send.SendCoinViewModel", providerSendCoin);
        builder.c("com.alrozo.wallet.ui.setting.SettingWalletViewModel",
                SettingWalletFactoryProvider.InstanceHolder.INSTANCE);
        // The finished map is what SavedStateFactory receives as viewModelFactories.
        s viewModelFactories = builder.a();
        k.e(application, "application");
        k.e(fragment, "fragment");
        k.e(viewModelFactories, "viewModelFactories");
        // The same bundle from fragment.M goes to both p0 and SavedStateFactory.
        Bundle bundle = fragment.M;
        p0 savedStateViewModelFactory = new p0(application, fragment, bundle);
        return new SavedStateFactory(fragment, bundle, savedStateViewModelFactory, viewModelFactories);
    }

    /**
     * Waits until get is called to read the Application, and repeats the read and the null check
     * on each call instead of caching the result.
     */
    public static class ApplicationProvider implements q1.a.a<Application> {
        public final AppComponent module;

        public ApplicationProvider(AppComponent module) {
            this.module = module;
        }

        @Override
        public Application get() {
            Application application = module.getApplication();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }
}
