/*
 * Shows the wallet home screen: a balance header with sync progress and warnings, a list that
 * joins an ad row, a filter header and the transactions, and menus for wallet actions. The view
 * models are built through a factory that onAttach must set before any of them, or the lazy
 * config, is first read. onViewCreated wires LiveData from the fragment-scoped and activity-scoped
 * view models to observers. Most user actions are posted back to those view models as single
 * events, which the observers turn into dialogs or navigation and then clear to null. Ad callbacks
 * re-enable the help dialog's dismiss button, and onDestroyView releases the ad pieces while
 * keeping the header and list adapters for the next view.
 */
package com.alrozo.wallet.ui.main

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import app.wallet.ui.dialogs.DialogsKt.showBackupWallet
import app.wallet.ui.dialogs.DialogsKt.showDialogHelper
import app.wallet.ui.dialogs.DialogsKt.showRaiseFree as showRaiseFee
import com.alrozo.wallet.ui.FragmentInjector
import app.wallet.ui.transactions.adapter.EmptyTextAdapter
import app.wallet.ui.transactions.adapter.HeadWalletAdapter
import app.wallet.ui.transactions.AdDisplayCallback
import app.wallet.ui.transactions.BalanceObserver
import app.wallet.ui.transactions.BitcoinWalletClickListener
import app.wallet.ui.transactions.BitmapShareAction
import app.wallet.ui.transactions.BooleanStateObserver
import app.wallet.ui.transactions.EmptyStateObserver
import app.wallet.ui.transactions.ExchangeRatesClickListener
import app.wallet.ui.transactions.FilterObserver
import app.wallet.ui.transactions.FilterSelectionAction
import app.wallet.ui.transactions.FragmentHashCallback
import app.wallet.ui.transactions.FragmentTxCallback
import app.wallet.ui.transactions.InitViewModelTxCoroutine
import app.wallet.ui.transactions.NavigateToAddressAction
import app.wallet.ui.transactions.NoOpNativeAdListener
import app.wallet.ui.transactions.ProObserver
import app.wallet.ui.transactions.QrCodeObserver
import app.wallet.ui.transactions.RefreshObserver
import app.wallet.ui.transactions.SpacingItemDecoration
import app.wallet.ui.transactions.TransactionFilter
import app.wallet.ui.transactions.TransactionListObserver
import app.wallet.ui.transactions.TransactionScrollObserver
import app.wallet.ui.transactions.WalletStateObserver as UriLogObserver
import app.wallet.ui.transactions.WalletResetAction
import app.wallet.ui.transactions.WalletWarning
import app.wallet.ui.transactions.adapter.list.TransactionListAdapter
import com.alrozo.wallet.ui.setting.SettingWalletActivity
import com.alrozo.wallet.ui.widget.StickToTopLinearLayoutManager
import com.blockchain.android.Constants
import app.di.Event
import app.di.EventObserver
import com.blockchain.android.MainActivity
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.android.service.BlockchainService
import m1.o.a.a as SavedStateViewModelFactory
import com.blockchain.android.di.WalletEntryPoint
import com.blockchain.android.model.ads.ForceUpdateAds
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.ads.walletHomeBannerNative
import com.blockchain.android.model.ads.walletHomeFull
import com.blockchain.android.model.blockchain.CryptoCurrency
import app.service.SyncState
import app.ads.AdDisplayer
import app.ads.AdFragmentCallback
import app.ads.AdSize
import app.ads.AdsAdapter
import com.blockchain.android.ui.ads.NativeAdLoader
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.android.util.Qr
import com.blockchain.android.util.WalletUtils
import app.di.Event as SingleEvent
import app.di.EventObserver as SingleEventObserver
import com.blockchain.android.util.isTrialActive
import com.blockchain.android.util.isTrialExpired
import com.blockchain.android.util.launchUpgrade
import m1.e0.t.k1 as logScreen
import com.blockchain.android.util.openInBrowser
import m1.e0.t.K0 as openTransactionDetails
import com.blockchain.android.util.setOnClickListeners
import m1.e0.t.v0 as shouldShowAds

import com.blockchain.explorer.R
import com.blockchain.explorer.wallet.R as WalletR

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mopub.nativeads.AdapterHelper

import dagger.hilt.android.EntryPointAccessors

import kotlinx.android.synthetic.main.fragment_wallet.*

import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionOutput
import org.bitcoinj.wallet.Wallet

import timber.log.Timber

class BitcoinWalletFragment : Fragment(),
    PopupMenu.OnMenuItemClickListener,
    TransactionListAdapter.TransactionActionListener,
    View.OnClickListener,
    AdFragmentCallback {

    /**
     * Both fragment-scoped view models are created by savedStateViewModelFactory, so the first
     * read must come after onAttach has assigned it; an earlier read throws because the factory is
     * lateinit.
     */
    val bitcoinViewModel: BitcoinViewModel by viewModels { savedStateViewModelFactory }
    val walletTransactionsViewModel: WalletTransactionsViewModel by viewModels { savedStateViewModelFactory }
    /**
     * Scoped to the host activity, so its LiveData outlives this fragment's view; the event
     * observers below reset each value to null after handling it, so a recreated view does not
     * replay it.
     */
    val mainViewModel: MainViewModel by activityViewModels { savedStateViewModelFactory }

    lateinit var savedStateViewModelFactory: SavedStateViewModelFactory

    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Read on first use through bitcoinViewModel, so it carries the same onAttach precondition.
     */
    val config by lazy { bitcoinViewModel.application.config }

    /**
     * Opened on first use, when a transaction context menu is built; the fragment is attached by
     * then, so context is available.
     */
    private val addressBookDao by lazy {
        AddressBookDatabase.getDatabase(context).addressBookDao()
    }

    /**
     * Button of the open help dialog, kept so an ad callback can re-enable it; it is replaced each
     * time a help dialog is shown.
     */
    private var dismissButton: Button? = null
    private val nativeAdLoader: NativeAdLoader = NativeAdLoader()
    /**
     * A new one is made in each onViewCreated and released in onDestroyView.
     */
    @JvmField var adapter: AdsAdapter? = null
    /**
     * Takes this fragment, which implements AdFragmentCallback, so onAdClosed and onAdFailed reach
     * it.
     */
    @JvmField val adDisplayer: AdDisplayer = AdDisplayer(this)
    /**
     * Set only when the host is MainActivity; while it stays null, no native or full-screen ad is
     * requested.
     */
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Header row whose filter button opens showSort and whose link opens the full transaction
     * list.
     */
    @JvmField val filterHeaderAdapter = HeadWalletAdapter(this::showSort, this::showAllTx)
    @JvmField val emptyAdapter = EmptyTextAdapter()
    /**
     * The first callback stores the tapped hash in selectedHash, which TransactionScrollObserver
     * watches. The second handles a tap on the warning row: BACKUP raises the activity-wide backup
     * event, STORAGE_ENCRYPTION opens the system security settings, and other values do nothing.
     */
    @JvmField val transactionListAdapter = TransactionListAdapter({
        walletTransactionsViewModel.selectedHash.value = it
    }, {
        when (it) {
            WalletWarning.BACKUP -> mainViewModel.showBackupWalletDialog.value = SingleEvent(Unit)
            WalletWarning.STORAGE_ENCRYPTION -> startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            else -> {
            }
        }
    }, this)
    /**
     * Outlives the view: it is filled in onViewCreated, and only the ads adapter is removed from
     * it in onDestroyView.
     */
    @JvmField val concatAdapter = ConcatAdapter()

    /**
     * Builds the balance header from the current sync state, balance and exchange rate. It reads
     * the LiveData values directly, so it gives a correct result only when run again after any of
     * them changes. Progress replaces the balance only while the chain is downloading and is at
     * least an hour behind.
     */
    fun updateBalance() {
        val syncState = bitcoinViewModel.syncState.value
        val balance = bitcoinViewModel.balance.value
        val exchangeRate = mainViewModel.sessionManager.value

        val download: Boolean

        val lastBlockTime = syncState?.lastBlockTime
        if (syncState != null && lastBlockTime != null) {
            val timestampNow = System.currentTimeMillis()
            // Milliseconds between now and the newest block's time; this decides both whether
            // progress replaces the balance and which unit the progress text uses.
            val blockchainLag = timestampNow - lastBlockTime.time
            val resetLastBlock = blockchainLag < DateUtils.HOUR_IN_MILLIS
            val noImpediments = syncState.problems.isEmpty()
            download = !resetLastBlock && syncState.downloading

            // The text says stalled instead of downloading while any sync problem is reported.
            val downloadString = getString(
                if (noImpediments) R.string.blockchain_state_progress_downloading else R.string.blockchain_state_progress_stalled
            )

            // The unit steps up with the lag, and each count is a whole-number division: 30 hours
            // gives 30 hours, 5 days gives 5 days, 20 days gives 2 weeks, and 100 days gives 3
            // months of 30 days. The text is set even when the lag is under an hour, but the
            // progress view is then hidden below.
            if (blockchainLag < 172800000L) { // < 2d
                val hoursBehind = blockchainLag / DateUtils.HOUR_IN_MILLIS
                viewProgress.text =
                    getString(R.string.blockchain_state_progress_hours, downloadString, hoursBehind)
            } else if (blockchainLag < 1209600000L) { // < 2w
                val daysBehind = blockchainLag / DateUtils.DAY_IN_MILLIS
                viewProgress.text =
                    getString(R.string.blockchain_state_progress_days, downloadString, daysBehind)
            } else if (blockchainLag < 7776000000L) { // < 90d
                val weeksBehind = blockchainLag / DateUtils.WEEK_IN_MILLIS
                viewProgress.text =
                    getString(R.string.blockchain_state_progress_weeks, downloadString, weeksBehind)
            } else {
                val monthsBehind = blockchainLag / 2592000000L // 30d
                viewProgress.text =
                    getString(R.string.blockchain_state_progress_months, downloadString, monthsBehind)
            }
        } else {
            // Without a sync state or a block time, the balance is shown and the progress text
            // keeps its previous value.
            download = false
        }

        if (!download) {
            // Makes all three balance views visible first; the checks below then hide the parts
            // that have no value.
            setBalanceHidden(false)

            if (balance != null) {
                viewBalanceBtc.visibility = View.VISIBLE
                viewBalanceBtc.setFormat(config.btcFormat)
                viewBalanceBtc.setAmount(balance)

                if (exchangeRate != null) {
                    // The fiat amount is the BTC balance converted at the current rate and
                    // formatted with the rate's currency symbol as prefix. With no rate yet, the
                    // fiat line is INVISIBLE, so it keeps its space.
                    val localValue = exchangeRate.toPair().coinToFiat(balance)
                    viewBalanceLocal.visibility = View.VISIBLE
                    viewBalanceLocal.setFormat(
                        Constants.LOCAL_FORMAT.code(0, Constants.LOCAL_CURRENCY_PREFIX + exchangeRate.symbol)
                    )
                    viewBalanceLocal.setAmount(localValue)
                } else {
                    viewBalanceLocal.visibility = View.INVISIBLE
                }
            } else {
                viewBalanceBtc.visibility = View.INVISIBLE
            }

            // Warn if the balance is too high or the device lacks recent security patches
            if (balance != null && balance.isGreaterThan(Constants.BALANCE_WARNING_THRESHOLD)) {
                viewBalanceWarning.visibility = View.VISIBLE
                viewBalanceWarning.setText(R.string.wallet_balance_fragment_too_much)
            } else if (Build.VERSION.SECURITY_PATCH.compareTo("2020-01-01", ignoreCase = true) >= 0) {
                viewBalanceWarning.visibility = View.GONE
            } else {
                viewBalanceWarning.visibility = View.VISIBLE
                viewBalanceWarning.setText(R.string.wallet_balance_fragment_insecure_device)
            }

            viewProgress.visibility = View.GONE
        } else {
            // While catching up, the progress text stands in for the balance and the balance tap
            // is disabled.
            viewProgress.visibility = View.VISIBLE
            setBalanceHidden(true)
        }
    }

    /**
     * Builds the message under the balance from two independent sources: a reported sync problem
     * and the insecure-device flag.
     */
    fun updateProblemMessage() {
        val syncState = bitcoinViewModel.syncState.value
        val insecure = bitcoinViewModel.insecureDevice.value == true
        val messageId = if (syncState != null) {
            // When both problems are present, STORAGE wins over NETWORK, because only one problem
            // line is shown.
            when {
                syncState.problems.contains(SyncState.Impediment.STORAGE) ->
                    R.string.blockchain_state_progress_problem_storage
                syncState.problems.contains(SyncState.Impediment.NETWORK) ->
                    R.string.blockchain_state_progress_problem_network
                else -> 0
            }
        } else {
            0
        }

        val messageText = SpannableStringBuilder()
        if (messageId != 0) {
            // The problem text is wrapped in bold tags and parsed as HTML, so it renders bold
            // above the safety reminder.
            val messageString = "<b>" + getString(messageId) + "</b>"
            val messageSpanned = Html.fromHtml(messageString, Html.FROM_HTML_MODE_COMPACT)
            messageText.append(messageSpanned)
        }
        // The newline is added only when both parts are present, so a single message has no blank
        // line.
        if (messageId != 0 && insecure) {
            messageText.append('\n')
        }
        if (insecure) {
            val insecureSpanned =
                Html.fromHtml(
                    getString(R.string.wallet_disclaimer_fragment_remind_safety),
                    Html.FROM_HTML_MODE_COMPACT
                )
            messageText.append(insecureSpanned)
        }
        messageView.text = messageText
        // With neither a problem nor the insecure flag, the builder stays empty and the view is
        // removed from the layout.
        messageView.visibility = if (messageText.length > 0) View.VISIBLE else View.GONE
    }

    /**
     * Picks the warning the transaction list shows: the backup reminder while the remind_backup
     * preference is true, which is its default. After that, the encryption warning appears only
     * when storage encryption is inactive or uses the default key, and NON is returned otherwise.
     */
    fun getReminderType(): WalletWarning {
        return if (config.prefs.getBoolean("remind_backup", true)) {
            WalletWarning.BACKUP
        } else {
            val storageEncryptionStatus =
                walletTransactionsViewModel.devicePolicyManager.storageEncryptionStatus
            if (storageEncryptionStatus != DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE &&
                storageEncryptionStatus != DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY
            ) WalletWarning.NON else WalletWarning.STORAGE_ENCRYPTION
        }
    }

    /**
     * Handles the buttons registered through setOnClickListeners in onViewCreated; tapping the
     * message opens the safety help through the same event the first-run note uses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            WalletR.id.btnSendBtc -> {
                findNavController().navigate(R.id.nav_send_coin)
            }
            WalletR.id.messageView -> {
                mainViewModel.showHelpDialog.value = SingleEvent(R.string.help_safety)
            }
            WalletR.id.btnScan -> {
                findNavController().navigate(R.id.nav_scanner)
            }
            WalletR.id.btnRequestBtc, WalletR.id.btnRequestCoin -> {
                findNavController().navigate(R.id.nav_request_coin)
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the header keeps its size while the progress text is
     * shown.
     */
    private fun setBalanceHidden(isHide: Boolean) {
        viewBalanceBtc.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
        viewBalanceLocal.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
        viewBalanceWarning.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
        viewBalanceClick.isEnabled = !isHide
    }

    /**
     * Skipped when detached, since the popup needs a context. The checked item is chosen by
     * position from selectedFilter, so the menu items must stay in the order all, received, sent
     * to match the indexes posted in onMenuItemClick; with no filter yet, the first item is
     * checked.
     */
    private fun showSort(view: View) {
        if (activity != null) {
            val popupMenu = PopupMenu(requireContext(), view)
            popupMenu.setOnMenuItemClickListener(this)
            popupMenu.menuInflater.inflate(WalletR.menu.menu_wallet_sort, popupMenu.menu)
            // peekContent reads the index without consuming the event, leaving it for
            // FilterSelectionAction.
            popupMenu.menu.getItem(bitcoinViewModel.selectedFilter.value?.peekContent() ?: 0).isChecked = true
            popupMenu.show()
        }
    }

    private fun showAllTx() {
        findNavController().navigate(R.id.nav_tx_wallet)
    }

    /**
     * Builds the view-model factory from the Hilt entry point; this must run before any view model
     * or config is read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            WalletEntryPoint::class.java
        )
        savedStateViewModelFactory = FragmentInjector(entryPoint, this, null).createFactory()
        if (context is MainActivity) {
            firebaseRemoteConfig = context.firebaseRemoteConfig
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(WalletR.layout.fragment_wallet, container, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(WalletR.menu.menu_wallet, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
        // The wallet's peers sync while the wallet is in use.
        BlockchainService.start(requireContext(), true)
    }

    /**
     * Wires the toolbar, the list and all observers. Everything registered here uses
     * viewLifecycleOwner, so it stops when the view is destroyed and is registered again for a new
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val walletToolbar = toolbar
        (activity as MainActivity).let { main ->
            main.setSupportActionBar(walletToolbar)
            walletToolbar.title = ""
            main.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            main.supportActionBar?.title = ""
        }
        walletToolbar.setNavigationOnClickListener {
            walletToolbar.findNavController().navigateUp()
        }
        viewBalanceBtc.setPrefixScaleX(0.9f)
        viewBalanceLocal.setInsignificantRelativeSize(1.0f)
        // The fiat value is struck through on any network whose id is not the bitcoinj main
        // network id.
        viewBalanceLocal.setStrikeThru(Constants.NETWORK_PARAMETERS.id != "org.bitcoin.production")
        // Init ADS
        adapter = AdsAdapter(FragmentSupplierAdapter(this)).also {
            // Each adapter is removed before it is added. On a recreated view, the header and list
            // are still in concatAdapter from before, and re-adding them after the new ads adapter
            // restores the order ads, header, transactions.
            concatAdapter.removeAdapter(it)
            concatAdapter.addAdapter(it)

            concatAdapter.removeAdapter(filterHeaderAdapter)
            concatAdapter.addAdapter(filterHeaderAdapter)
            concatAdapter.removeAdapter(transactionListAdapter)
            concatAdapter.addAdapter(transactionListAdapter)
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = StickToTopLinearLayoutManager(activity)
        recyclerView.adapter = concatAdapter
        recyclerView.addItemDecoration(SpacingItemDecoration(this))

        // The header starts on the All label; later filter events reach FilterSelectionAction.
        filterHeaderAdapter.setItem(getString(R.string.wallet_transactions_options_filter_all))

        viewBalanceClick.setOnClickListener(ExchangeRatesClickListener(this))

        bitcoinViewModel.let { model ->
            model.syncState.observe(viewLifecycleOwner, UriLogObserver<Any>(this))
            model.balance.observe(viewLifecycleOwner, BalanceObserver<Any>(this))
            mainViewModel.sessionManager.observe(viewLifecycleOwner, RefreshObserver<Any>(this))
            model.insecureDevice.observe(viewLifecycleOwner, BooleanStateObserver<Any>(this))
            model.qrBitmap.observe(viewLifecycleOwner, QrCodeObserver<Any>(this))
            model.shareUri.observe(viewLifecycleOwner, app.wallet.ui.transactions.UriLogObserver.INSTANCE)
            model.navigationEvents.observe(viewLifecycleOwner, EventObserver(NavigateToAddressAction(this)))
            model.selectedFilter.observe(viewLifecycleOwner, EventObserver(FilterSelectionAction(this)))
        }

        // walletLive, bitmapLive and txHashLive carry one-shot events that the transaction context
        // menu sets.
        walletTransactionsViewModel.let { model ->
            model.proLive.observe(viewLifecycleOwner, ProObserver.INSTANCE)
            model.directionFilter.observe(viewLifecycleOwner, FilterObserver<Any>(this))
            model.selectedHash.observe(viewLifecycleOwner, TransactionScrollObserver<Any>(this))
            model.transactionsLive.observe(viewLifecycleOwner, TransactionListObserver<Any>(this))
            model.bitmapLive.observe(viewLifecycleOwner, EventObserver(BitmapShareAction(this)))
            model.walletLive.observe(viewLifecycleOwner, EventObserver(FragmentTxCallback(this)))
            model.txHashLive.observe(viewLifecycleOwner, EventObserver(FragmentHashCallback(this)))
            model.rateSource.observe(viewLifecycleOwner, EmptyStateObserver<Any>(this))
        }

        m1.r.n.b(this).i(InitViewModelTxCoroutine(this, null))

        mainViewModel.let { model ->
            model.showBackupWalletDialog.observe(viewLifecycleOwner, SingleEventObserver<Unit> {
                showBackupWallet(this)
                mainViewModel.showBackupWalletDialog.value = null
            })
            model.showHelpDialog.observe(viewLifecycleOwner, SingleEventObserver<Int> {
                // The dismiss button waits only while a full-screen ad is loading or showing.
                dismissButton = showDialogHelper(this, it, adDisplayer.isLoading, WalletResetAction(AdDisplayCallback(this)))
                mainViewModel.showHelpDialog.value = null
            })

            // Each non-null value recomputes the reminder with getReminderType, pushes it to the
            // list, then clears the trigger.
            model.refreshWarning.observe(viewLifecycleOwner, Observer<String> {
                if (it != null) {
                    walletTransactionsViewModel.setWarning(getReminderType())
                    mainViewModel.refreshWarning.value = null
                }
            })

            model.showRestoreWalletDialog.observe(viewLifecycleOwner, Observer<SingleEvent<Unit>> {
                if (it != null) {
                    findNavController().navigate(R.id.nav_restore_wallet)
                    mainViewModel.showRestoreWalletDialog.value = null
                }
            })

            model.showEncryptKeysDialog.observe(viewLifecycleOwner, Observer<SingleEvent<Unit>> {
                if (it != null) {
                    findNavController().navigate(R.id.nav_set_pin)
                    mainViewModel.showEncryptKeysDialog.value = null
                }
            })

            // Any change in encryption state rebuilds the options menu, so onPrepareOptionsMenu
            // can retitle the PIN item.
            model.walletEncrypted.observe(viewLifecycleOwner, Observer<Boolean> {
                activity?.invalidateOptionsMenu()
            })
        }

        setOnClickListeners(
            this,
            btnSendBtc,
            messageView,
            btnRequestBtc,
            btnScan
        )
        // Ad configuration arrives here; null values are ignored.
        bitcoinViewModel.forceUpdateAds.observe(viewLifecycleOwner, Observer<ForceUpdateAds> { ads ->
            if (ads != null) {
                val remoteConfig = firebaseRemoteConfig
                // A native banner is requested only when remote config is available and the
                // shouldShowAds check passes for it.
                if (remoteConfig != null && shouldShowAds(remoteConfig, context)) {
                    nativeAdLoader.loadNativeAd(
                        requireContext(),
                        ads.walletHomeBannerNative(),
                        ads.useMediationAds(),
                        callback = BitcoinWalletClickListener(this),
                        adSize = AdSize.NATIVE_SMALL,
                        adapterHelper = AdapterHelper(requireContext(), 0, 2),
                        listener = NoOpNativeAdListener()
                    )
                }
                if (activity is MainActivity) {
                    val appPreferences = (activity as MainActivity).sharedPreferencesRepository
                    // The show_note preference is false until this block first runs, so the
                    // full-screen ad and the safety help appear only while it is unset. The flag
                    // is written after the help event is posted.
                    if (!appPreferences.preferences.getBoolean("show_note", false)) {
                        // The ad is asked for first, so that the help's button waits for it.
                        val fullAdConfig = firebaseRemoteConfig
                        if (fullAdConfig != null && shouldShowAds(fullAdConfig, context)) {
                            adDisplayer.show(requireActivity(), ads.walletHomeFull(), ads.useMediationAds())
                        }
                        mainViewModel.showHelpDialog.value = SingleEvent(R.string.help_safety)
                        appPreferences.preferences.edit().putBoolean("show_note", true).apply()
                    }
                }
                Timber.d("AAA: Wallet")
            }
        })
        logScreen(analytics, "BitcoinWalletFragment")
    }

    /**
     * Sets the direction filter and posts the matching index, 0, 1 or 2, which showSort later uses
     * to check the item. postValue delivers it on the main thread after this returns. Unknown
     * items return false so other handlers can take them.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            WalletR.id.wallet_transactions_options_filter_all -> {
                walletTransactionsViewModel.setDirectionFilter(TransactionFilter.ALL)
                bitcoinViewModel.selectedFilter.postValue(Event(0))
                return true
            }
            WalletR.id.wallet_transactions_options_filter_received -> {
                walletTransactionsViewModel.setDirectionFilter(TransactionFilter.RECEIVED)
                bitcoinViewModel.selectedFilter.postValue(Event(1))
                return true
            }
            WalletR.id.wallet_transactions_options_filter_sent -> {
                walletTransactionsViewModel.setDirectionFilter(TransactionFilter.SENT)
                bitcoinViewModel.selectedFilter.postValue(Event(2))
                return true
            }
            else -> return false
        }
    }

    /**
     * Most entries either navigate directly or post an event to the activity-scoped view model,
     * whose observer in onViewCreated does the work and clears it. Returning true marks the item
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            WalletR.id.menu_settings -> {
                startActivity(Intent(requireContext(), SettingWalletActivity::class.java))
                return true
            }
            WalletR.id.menu_network -> {
                findNavController().navigate(R.id.nav_network_wallet)
                return true
            }
            WalletR.id.menu_pin -> {
                mainViewModel.showEncryptKeysDialog.postValue(SingleEvent(Unit))
                return true
            }
            WalletR.id.menu_backup -> {
                mainViewModel.showBackupWalletDialog.postValue(SingleEvent(Unit))
                return true
            }
            WalletR.id.menu_restore -> {
                mainViewModel.showRestoreWalletDialog.postValue(SingleEvent(Unit))
                return true
            }
            WalletR.id.menu_address -> {
                findNavController().navigate(R.id.nav_address_wallet)
                return true
            }
            WalletR.id.wallet_options_sweep_wallet -> {
                return true
            }

            WalletR.id.wallet_options_help -> {
                mainViewModel.showHelpDialog.postValue(SingleEvent(R.string.help_wallet))
                return true
            }
            WalletR.id.wallet_options_technical_notes -> {
                mainViewModel.showHelpDialog.postValue(SingleEvent(R.string.help_technical_notes))
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns false when the wallet or the transaction for the hash is not loaded, so the click
     * counts as unhandled.
     */
    override fun onTransactionMenuItemClick(item: MenuItem?, hash: Sha256Hash?): Boolean {
        val wallet = walletTransactionsViewModel.settingsSource.value ?: return false
        val tx = wallet.getTransaction(hash) ?: return false
        when (item?.itemId) {
            WalletR.id.wallet_transactions_context_edit_address -> {
                // A negative net value for this wallet marks the transaction as sent, so the
                // address comes from sentToAddress; otherwise it comes from receivedByAddress. A
                // transaction that pays 0.1 BTC out of the wallet has signum -1 and takes the sent
                // branch.
                val payment =
                    if (tx.getValue(wallet).signum() < 0) WalletUtils.sentToAddress(tx, wallet)
                    else WalletUtils.receivedByAddress(tx, wallet)
                // Posted as an event on walletLive, which FragmentTxCallback watches; nothing is
                // posted when no address is found.
                if (payment != null) walletTransactionsViewModel.walletLive.value = Event(payment)
            }
            WalletR.id.wallet_transactions_context_show_qr -> {
                // The whole serialized transaction goes into the QR;
                // onCreateTransactionContextMenu offers this item only when it is under 2500
                // bytes.
                val txSerialized = tx.bitcoinSerialize()
                val bitmap = Qr.bitmap(Qr.encodeCompressBinary(txSerialized))
                walletTransactionsViewModel.bitmapLive.value = Event(bitmap)
            }
            WalletR.id.wallet_transactions_context_raise_fee -> showRaiseFee(this, hash)
            WalletR.id.wallet_transactions_context_report_issue -> {
                // Only a non-null hash is posted, for FragmentHashCallback to handle.
                if (hash != null) walletTransactionsViewModel.txHashLive.value = Event(hash)
            }
            WalletR.id.wallet_transactions_context_browse -> {
                val pro = walletTransactionsViewModel.proLive.value
                // The upgrade dialog appears when the pro state is known and not entitled, or the
                // trial has expired, or the trial is not active; a null pro state on its own does
                // not trigger it.
                if (pro != null && !pro.entitled
                    || isTrialExpired(this)
                    || !isTrialActive(this)
                ) {
                    val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
                    alertDialogBuilder.setCancelable(false)
                    alertDialogBuilder.setMessage("Your trial period has expired. Please upgrade to use this feature.")
                    alertDialogBuilder.setPositiveButton(getString(R.string.upgrade_to_pro)) { dialog, _ ->
                        launchUpgrade(this)
                        dialog.dismiss()
                    }
                    alertDialogBuilder.setNegativeButton("Open with browser") { dialog, _ ->
                        dialog.cancel()
                        val baseUri = config.blockExplorer
                        val context = requireContext()
                        // The link is the configured explorer base with tx/ and then the hash
                        // appended as encoded path segments.
                        val uri = Uri.withAppendedPath(baseUri, "tx/$hash")
                        openInBrowser(context, uri)
                    }
                    alertDialogBuilder.create().show()
                } else {
                    openTransactionDetails(
                        this,
                        CryptoCurrency.BTC.networkTicker,
                        hash.toString(),
                        walletTransactionsViewModel.proLive.value?.entitled
                    )
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Sets which context-menu items apply to one transaction; nothing is changed when the wallet
     * or transaction is not loaded.
     */
    override fun onCreateTransactionContextMenu(inflater: MenuInflater?, menu: Menu, transactionId: Sha256Hash) {
        val wallet = walletTransactionsViewModel.settingsSource.value
        val transaction = wallet?.getTransaction(transactionId)
        if (wallet != null && transaction != null) {
            val address = if (transaction.getValue(wallet).signum() < 0) {
                WalletUtils.sentToAddress(transaction, wallet)
            } else {
                WalletUtils.receivedByAddress(transaction, wallet)
            }
            val txSerialized = transaction.bitcoinSerialize()
            val editAddressItem = menu.findItem(WalletR.id.wallet_transactions_context_edit_address)
            if (address != null && editAddressItem != null) {
                editAddressItem.isVisible = true
                // No address-book label means the item adds a new entry, and an existing label
                // means it edits that entry. The wallet's own addresses get the receive variants
                // of the titles.
                val isAdd = addressBookDao.resolveLabel(address.toString()) == null
                editAddressItem.setTitle(
                    if (wallet.isAddressMine(address)) {
                        if (isAdd) R.string.edit_address_book_entry_dialog_title_add_receive
                        else R.string.edit_address_book_entry_dialog_title_edit_receive
                    } else {
                        if (isAdd) R.string.edit_address_book_entry_dialog_title_add
                        else R.string.edit_address_book_entry_dialog_title_edit
                    }
                )
            } else if (editAddressItem != null) {
                editAddressItem.isVisible = false
            }
            // Serialized transactions of 2500 bytes or more are too large for a QR, so the item is
            // hidden.
            menu.findItem(WalletR.id.wallet_transactions_context_show_qr)?.isVisible = txSerialized.size < 2500
            menu.findItem(WalletR.id.wallet_transactions_context_raise_fee).isVisible =
                canRaiseFee(wallet, transaction)
            menu.findItem(WalletR.id.wallet_transactions_context_browse).isVisible = true
        }
    }

    /**
     * Runs again whenever the menu is invalidated, for example after walletEncrypted changes.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val state = Environment.getExternalStorageState()
        // Restore needs readable external storage; a read-only mount is enough.
        val hasStorage = Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
        menu.findItem(WalletR.id.menu_restore).isEnabled = hasStorage

        // The PIN item stays as the menu resource defines it until the encryption state is known;
        // after that, its title is either change or set.
        mainViewModel.walletEncrypted.value
            ?.let { pin ->
                menu.findItem(WalletR.id.menu_pin).apply {
                    setTitle(if (pin) R.string.wallet_options_encrypt_keys_change else R.string.wallet_options_encrypt_keys_set)
                    isVisible = true
                }
            }

        // The legacy request item's visibility is left untouched while its value is null.
        mainViewModel.showLegacyRequest.value
            ?.let {
                menu.findItem(WalletR.id.wallet_options_request_legacy).apply { isVisible = it }
            }
    }

    /**
     * Re-enables the help dialog's dismiss button after the full-screen ad closes or fails; it
     * does nothing if no help dialog has been shown.
     */
    fun resetDismissButton() {
        dismissButton?.run {
            isEnabled = true
            alpha = 1f
            text = getString(R.string.button_dismiss)
        }
    }

    override fun onAdClosed() {
        resetDismissButton()
    }

    override fun onAdFailed() {
        resetDismissButton()
    }

    /**
     * The ads adapter is destroyed and taken out of concatAdapter, because a new one is made for
     * each view. The header and list adapters stay, and onViewCreated reorders them after the next
     * ads adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.destroy()
        adapter?.let { concatAdapter.removeAdapter(it) }
        adapter = null
        nativeAdLoader.destroy()
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Fee raising is offered only for a transaction that is not yet in a block, has at most 20
         * outputs, and has at least one output that belongs to the wallet, is still spendable and
         * holds more than DEFAULT_TX_FEE. An unconfirmed payment with two outputs, whose change
         * output is ours, unspent and above that fee, returns true; the same transaction once it
         * is one block deep returns false.
         */
        @JvmStatic
        fun canRaiseFee(wallet: Wallet, tx: Transaction): Boolean {
            // Only unconfirmed transactions with few outputs qualify
            if (tx.confidence.depthInBlocks > 0)
                return false
            if (tx.outputs.size > 20)
                return false
            val minFee = Transaction.DEFAULT_TX_FEE
            var outputWithValueLeftover: TransactionOutput? = null
            for (output in tx.outputs) {
                if (!output.isMine(wallet))
                    continue
                if (!output.isAvailableForSpending || !output.value.isGreaterThan(minFee))
                    continue
                outputWithValueLeftover = output
                break
            }
            return outputWithValueLeftover != null
        }
    }

}
