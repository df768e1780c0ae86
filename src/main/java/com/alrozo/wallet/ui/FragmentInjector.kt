/*
 * Maps view model class names to providers of their factories, then passes that map, the fragment,
 * its arguments and p0 to `a`. Fifteen entries build their factories over one Application provider
 * that reads entryPoint.application on each get. AddressWalletViewModel and SettingWalletViewModel
 * use shared InstanceHolder instances, and ScanViewModel uses a SingletonHolder. Five entries wrap
 * assisted factories whose create takes the argument's handle field. Keys are plain strings rather
 * than class references, so renaming a view model class does not update its key.
 */
package com.alrozo.wallet.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.address.book.WalletAddressesViewModelFactoryProvider
import app.ui.address.edit.EditAddressBookViewModelFactoryProvider
import app.ui.main.MainViewModelFactoryProvider
import app.request.RequestCoinViewModelFactory
import app.request.RequestCoinViewModelFactoryProvider
import app.ui.scanner.ScanViewModelFactory
import app.ui.scanner.ScanViewModelFactoryProvider
import app.ui.pin.SetPinViewModelFactory
import app.ui.pin.SetPinViewModelFactoryProvider
import app.ui.viewmodel.AddressWalletViewModelFactoryProvider
import app.wallet.ui.transactions.BitcoinViewModelFactoryProvider
import app.wallet.ui.address.send.SendAddressViewModelFactoryProvider
import app.wallet.ui.transactions.WalletTransactionsViewModelFactoryProvider
import app.network.api.ApplicationProvider
import app.ui.restore.RestoreWalletViewModelFactory
import app.ui.restore.RestoreWalletViewModelFactoryProvider
import app.wallet.ui.backup.BackupWalletViewModelFactoryProvider
import app.wallet.ui.exchange.ExchangeRatesViewModelFactoryProvider
import d.d.a.d.fee.RaiseFeeViewModelFactoryProvider
import app.di.settings.SettingWalletFactoryProvider
import app.wallet.ui.network.blocks.BlockWalletViewModelFactoryProvider
import app.wallet.ui.network.peer.PeerViewModelFactoryProvider
import m1.o.a.a
import m1.r.p0

/**
 * Builds the view model factory of one wallet fragment: the view models of the wallet screens, each
 * keyed by its class name and made by its factory from the entry point's Application; any other
 * view model goes to the plain saved-state factory. [defaultArgs] null means the fragment's own
 * arguments.
 */
class FragmentInjector(
    private val entryPoint: ApplicationProvider,
    private val fragment: Fragment,
    private val defaultArgs: Bundle?
) {
    /**
     * Every call builds a new map and new providers, so two calls give independent factories.
     */
    fun createFactory(): a {
        // Reads the Application at each get rather than once here, so it is fetched only when a
        // view model is made.
        val applicationProvider = object : q1.a.a<android.app.Application> {
            override fun get(): android.app.Application = entryPoint.application
        }
        // Built eagerly with all entries, even though one fragment typically asks for only one
        // view model.
        val factories = mapOf(
            "com.blockchain.android.ui.main.MainViewModel" to MainViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.main.BitcoinViewModel" to BitcoinViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.main.WalletTransactionsViewModel" to WalletTransactionsViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.address.AddressWalletViewModel" to AddressWalletViewModelFactoryProvider.InstanceHolder.INSTANCE,
            "com.alrozo.wallet.ui.address.edit.EditAddressBookViewModel" to EditAddressBookViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.address.receiving.WalletAddressesViewModel" to WalletAddressesViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.address.send.SendAddressViewModel" to SendAddressViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.request.RequestCoinViewModel" to q1.a.a<m1.o.a.b<m1.r.t0>> {
                // Each get returns a fresh lambda. Each call of that lambda asks the request
                // provider for a new factory and passes it the argument's handle field, not the
                // argument itself.
                m1.o.a.b { handle ->
                    (RequestCoinViewModelFactoryProvider(applicationProvider).get() as RequestCoinViewModelFactory).create(handle.handle) as m1.r.t0
                }
            },
            "com.alrozo.wallet.ui.scanner.ScanViewModel" to q1.a.a<m1.o.a.b<m1.r.t0>> {
                // The factory comes from a shared SingletonHolder instance, so applicationProvider
                // plays no part here.
                m1.o.a.b { handle ->
                    (ScanViewModelFactoryProvider.SingletonHolder.instance.get() as ScanViewModelFactory).create(handle.handle) as m1.r.t0
                }
            },
            "com.alrozo.wallet.ui.backup.BackupWalletViewModel" to BackupWalletViewModelFactoryProvider(applicationProvider),
            // The restore factory is the library's assisted factory too, over the SavedStateHandle.
            "com.alrozo.wallet.ui.restore.RestoreWalletViewModel" to q1.a.a<m1.o.a.b<m1.r.t0>> {
                m1.o.a.b { handle ->
                    (RestoreWalletViewModelFactoryProvider(applicationProvider).get() as RestoreWalletViewModelFactory).create(handle.handle) as m1.r.t0
                }
            },
            "com.alrozo.wallet.ui.exchange.ExchangeRatesViewModel" to ExchangeRatesViewModelFactoryProvider(applicationProvider),
            // The PIN's factory is the library's assisted factory, over the SavedStateHandle itself.
            "com.alrozo.wallet.ui.pin.SetPinViewModel" to q1.a.a<m1.o.a.b<m1.r.t0>> {
                m1.o.a.b { handle ->
                    (SetPinViewModelFactoryProvider(applicationProvider).get() as SetPinViewModelFactory).create(handle.handle) as m1.r.t0
                }
            },
            "com.alrozo.wallet.ui.fee.RaiseFeeViewModel" to RaiseFeeViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.send.SendCoinViewModel" to q1.a.a<m1.o.a.b<m1.r.t0>> {
                // This ApplicationProvider is the app.di.application class, not the imported entry
                // point type. The simple name would resolve to the import, so it must stay fully
                // qualified.
                m1.o.a.b { handle ->
                    (app.di.application.ApplicationProvider(applicationProvider).get() as app.di.application.SendCoinViewModelFactory).create(handle.handle) as m1.r.t0
                }
            },
            "com.alrozo.wallet.ui.network.peer.PeerViewModel" to PeerViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.network.blocks.BlockWalletViewModel" to BlockWalletViewModelFactoryProvider(applicationProvider),
            "com.alrozo.wallet.ui.setting.SettingWalletViewModel" to SettingWalletFactoryProvider.InstanceHolder.INSTANCE
        )
        // Resolved once, so the same Bundle goes to both p0 and `a`; it is null when the fragment
        // has no arguments.
        val args = defaultArgs ?: fragment.arguments
        // The providers' get returns Object, so the map is cast to the required value type. The
        // cast is unchecked, so a provider of the wrong type would fail only when its entry is
        // used.
        @Suppress("UNCHECKED_CAST")
        return a(
            fragment, args, p0(entryPoint.application, fragment, args),
            factories as Map<String, q1.a.a<m1.o.a.b<out m1.r.t0>>>
        )
    }

    /** The same factory, under the name the other wallet screens call. */
    fun createViewModelProvider(): a = createFactory()

    /** The same factory, under the name the address book screens call. */
    fun create(): a = createFactory()
}
