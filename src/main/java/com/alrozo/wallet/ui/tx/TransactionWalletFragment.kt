/*
 * Shows one wallet's transactions in a RecyclerView, with an ads adapter in front of the
 * transaction list, a warning row and a context menu for each transaction. onAttach builds the
 * factory that backs both view models, so it must run before anything touches them. onCreateView
 * inflates the layout, and onViewCreated wires the toolbar, adapters and observers.
 * WalletTransactionsViewModel sources feed helpers built around this fragment, while menu actions
 * and adapter callbacks write Event values back into those sources. MainViewModel is scoped to the
 * activity and shares walletSetupEvent and titleText, and onDestroyView releases the ad adapter
 * and the loaded ads.
 */
package com.alrozo.wallet.ui.tx

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.di.Event
import app.di.EventObserver
import com.blockchain.android.addressbook.AddressBookDao
import app.network.api.ApplicationProvider
import m1.o.a.a as SavedStateFactory
import app.ads.AdLoader2
import app.ads.AdSize
import app.ads.AdsAdapter
import com.blockchain.android.util.Qr as QrBitmaps
import app.di.Event as SingleEvent
import app.di.EventObserver as SingleEventObserver
import app.di.ViewIds
import app.wallet.ui.dialogs.DialogsKt.showBackupWallet
import app.wallet.ui.dialogs.DialogsKt.showRaiseFree
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import app.wallet.ui.transactions.WalletWarning
import app.wallet.ui.transactions.adapter.EmptyTextAdapter
import app.wallet.ui.transactions.adapter.list.TransactionListAdapter
import app.di.transactions.EmptyStateObserver
import app.di.transactions.HashScrollObserver
import app.di.transactions.InitTxViewModelSuspend
import app.di.transactions.NativeAdEventListener
import app.di.transactions.OpenTransactionFunction
import app.di.transactions.OptionsMenuObserver
import app.di.transactions.ProPurchaseObserver
import app.di.transactions.ShowBitmapFunction
import app.di.transactions.ShowHashFunction
import app.di.transactions.TransactionItemClickListener
import app.di.transactions.TransactionListObserver
import com.alrozo.wallet.ui.main.BitcoinWalletFragment
import com.alrozo.wallet.ui.main.WalletTransactionsViewModel
import com.alrozo.wallet.ui.widget.StickToTopLinearLayoutManager
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.MainActivity
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.ads.walletTxBannerNative
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.android.util.WalletUtils
import com.blockchain.explorer.wallet.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.mopub.nativeads.AdapterHelper
import dagger.hilt.android.EntryPointAccessors
import m1.e0.t
import m1.z.d.h
import org.bitcoinj.core.Sha256Hash

class TransactionWalletFragment : Fragment(),
    TransactionListAdapter.TransactionActionListener {
    /**
     * Set in onAttach. Both view-model delegates read it on first access, so touching either view
     * model before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory
    val walletViewModel by viewModels<WalletTransactionsViewModel> {
        savedStateViewModelFactory
    }
    /**
     * Scoped to the host activity, so its values are shared with anything else that gets this view
     * model from the same activity.
     */
    private val mainViewModel by activityViewModels<MainViewModel> { savedStateViewModelFactory }

    /**
     * Hash clicks pass the hash to selectedHash.p, the same selectedHash that onViewCreated pairs
     * with HashScrollObserver. A BACKUP warning sets walletSetupEvent, which the observer
     * registered in onViewCreated handles. STORAGE_ENCRYPTION opens the system security settings,
     * and every other warning does nothing. Context-menu callbacks come back to onCreateMenu and
     * onItemSelected.
     */
    @JvmField val transactionsAdapter = TransactionListAdapter(
        onHashClickListener = { hash: Sha256Hash -> walletViewModel.selectedHash.p(hash) },
        warningCallback = { state ->
            when (state) {
                WalletWarning.BACKUP -> mainViewModel.walletSetupEvent.value = SingleEvent(Unit)
                WalletWarning.STORAGE_ENCRYPTION -> {
                    Intent(Settings.ACTION_SECURITY_SETTINGS).also { startActivity(it) }
                }

                else -> {}
            }
        },
        itemActionListener = this
    )

    /**
     * Lazy, so the view model, and with it the factory from onAttach, is first reached when
     * computeBackupState runs.
     */
    private val walletState by lazy { walletViewModel.application.config }
    /**
     * Opened on first use in onCreateMenu, to tell whether an address already has an address-book
     * entry.
     */
    private val addressBookDao: AddressBookDao by lazy { AddressBookDatabase.getDatabase(context).addressBookDao() }
    /**
     * Holds the ads adapter from onViewCreated so onDestroyView can release it; it is null while
     * no view exists.
     */
    @JvmField var adapter: AdsAdapter? = null

    private val adLoader = AdLoader2()
    @JvmField val transactionListener = EmptyTextAdapter()
    /**
     * Built once with the transaction adapter; onViewCreated adds the ads adapter to it and sets
     * it as the list's adapter.
     */
    @JvmField val concatAdapter = h(
        transactionsAdapter,
    )
    private val analytics = Firebase.analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new view makes its own toolbar the activity's action bar. The cast requires the
        // host to be a MainActivity.
        val toolbar = requireView().findViewById<MaterialToolbar>(ViewIds.toolbar)
        val activity = activity as MainActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.title =
            activity.getString(com.blockchain.explorer.R.string.transaction_wallet)
        toolbar.setNavigationOnClickListener(NavigateUpListener(toolbar))

        // A new ads adapter is made on every onViewCreated, because onDestroyView destroys the
        // previous one. Its lambda calls t.L0 with this fragment, and the adapter is then passed
        // to concatAdapter.f and to concatAdapter.d.a at index 0.
        val adsAdapter = AdsAdapter {
            t.L0(this)
        }.also {
            concatAdapter.f(it)
            concatAdapter.d.a(0, it)
        }
        this.adapter = adsAdapter

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = StickToTopLinearLayoutManager(activity)
            adapter = concatAdapter
        }

        // Extra space above the first item and below the last one
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Computed once: twice keyline_4 in pixels, or 10 px when there is no activity. For
            // example, a 16 px keyline gives 32 px.
            private val spacing = (this@TransactionWalletFragment.activity?.resources
                ?.getDimensionPixelOffset(com.blockchain.explorer.R.dimen.keyline_4) ?: 5) * 2

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                // Offsets start from zero, so middle items get none. A position of -1
                // (NO_POSITION) matches neither branch. With a single item, only the top gets
                // spacing, because the first branch wins.
                outRect.setEmpty()
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.top += spacing
                } else if (pos == parent.adapter?.itemCount?.minus(1)) {
                    outRect.bottom += spacing
                }
            }
        })
        // Native ads load only when the emitted value is non-null and t.v0, given Firebase Remote
        // Config and the context, returns true. The ad slot and mediation flag come from the
        // emitted value, and the cast requires the application to be a BlockchainApplication.
        walletViewModel.forceUpdateAdsLive.observe(viewLifecycleOwner) { ads ->
            if (ads != null) {
                val application =
                    (this.activity?.application as BlockchainApplication)
                val remoteConfig = application.firebaseRemoteConfig
                val okAds = t.v0(remoteConfig, context)
                if (okAds) {
                    adLoader.loadNativeAds(
                        requireContext(),
                        ads.walletTxBannerNative(),
                        ads.useMediationAds(),
                        customAdListener = TransactionItemClickListener(this),
                        adType = AdSize.NATIVE_SMALL,
                        adapterHelper = AdapterHelper(requireContext(), 0, 2),
                        moPubNativeEventListener = NativeAdEventListener()
                    )
                }
            }
        }

        // Each source is bound to viewLifecycleOwner, so the bindings end with the view and are
        // made again on the next onViewCreated. bitmapLive, walletLive and txHashLive are the
        // sources onItemSelected writes Event values into, and they are the ones wrapped in
        // EventObserver.
        walletViewModel.run {
            proLive.observe(viewLifecycleOwner, ProPurchaseObserver.INSTANCE)
            directionFilter.j(viewLifecycleOwner, OptionsMenuObserver<Any>(this@TransactionWalletFragment))
            selectedHash.j(viewLifecycleOwner, HashScrollObserver<Any>(this@TransactionWalletFragment))
            transactionsLive.j(viewLifecycleOwner, TransactionListObserver<Any>(this@TransactionWalletFragment))
            bitmapLive.j(viewLifecycleOwner, EventObserver(ShowBitmapFunction(this@TransactionWalletFragment)))
            walletLive.j(viewLifecycleOwner, EventObserver(OpenTransactionFunction(this@TransactionWalletFragment)))
            txHashLive.j(viewLifecycleOwner, EventObserver(ShowHashFunction(this@TransactionWalletFragment)))
            rateSource.observe(viewLifecycleOwner, EmptyStateObserver<Any>(this@TransactionWalletFragment))
        }
        m1.r.n.b(this).i(InitTxViewModelSuspend(this, null))
        // The title value is unused and serves only as a trigger: each change recomputes the
        // warning with computeBackupState and passes it to setWarning.
        mainViewModel.titleText.observe(viewLifecycleOwner) {
            walletViewModel.setWarning(computeBackupState(this))
        }

        // After the backup dialog is shown, the value is set to null, so the activity-scoped
        // source no longer holds the Event when a later view subscribes.
        mainViewModel.walletSetupEvent.observe(
            viewLifecycleOwner,
            SingleEventObserver<Unit> {
                showBackupWallet(this)
                mainViewModel.walletSetupEvent.value = null
            }
        )

        t.k1(analytics, "TransactionWalletFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ad resources are tied to this view, so they are released here, leave the fragment's
        // concat adapter and the field is cleared for the next onViewCreated.
        adapter?.let { concatAdapter.f(it) }
        adapter?.destroy()
        adapter = null
        adLoader.destroyAds()
    }

    companion object {
        // Which warning the transaction list shows: a backup reminder first, then missing or weak storage encryption
        @JvmStatic
        fun computeBackupState(fragment: TransactionWalletFragment): WalletWarning {
            // The preference defaults to true, so the backup reminder wins until remind_backup is
            // stored as false.
            if (fragment.walletState.prefs.getBoolean("remind_backup", true)) {
                return WalletWarning.BACKUP
            }

            val dpm = fragment.walletViewModel.devicePolicyManager

            // INACTIVE means no encryption, and ACTIVE_DEFAULT_KEY means encryption without a user
            // credential; both lead to the warning. ACTIVE, ACTIVE_PER_USER, ACTIVATING and
            // UNSUPPORTED fall through to NON.
            when (dpm.storageEncryptionStatus) {
                DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE, DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY -> return WalletWarning.STORAGE_ENCRYPTION
            }

            return WalletWarning.NON
        }

        const val REQUEST_CODE = 0
    }

    /**
     * Looks up transactionId in the wallet held by settingsSource. Every recognised item returns
     * true, even when it had nothing to do, and unknown ids return false. The edit and QR branches
     * need the wallet to hold the transaction; otherwise transaction!! throws
     * NullPointerException.
     */
    override fun onItemSelected(item: MenuItem?, transactionId: Sha256Hash?): Boolean {
        val wallet = walletViewModel.settingsSource.value
        val transaction = wallet?.run { getTransaction(transactionId) }
        when (item?.itemId) {
            R.id.wallet_transactions_context_edit_address -> {
                // A negative value means the wallet paid out, so the sent-to address is used. For
                // example, -0.001 BTC picks sentToAddress and +0.001 BTC picks receivedByAddress.
                // A found address is wrapped in an Event and given to walletLive.p.
                val address =
                    if (transaction!!.getValue(wallet).signum() < 0) WalletUtils.sentToAddress(
                        transaction,
                        wallet
                    ) else WalletUtils.receivedByAddress(transaction, wallet)
                return if (address == null) {
                    true
                } else {
                    walletViewModel.walletLive.p(Event(address))
                    true
                }
            }

            R.id.wallet_transactions_context_show_qr -> {
                // The serialized transaction goes through encodeCompressBinary into a QR bitmap.
                // The bitmap is then given as an Event to bitmapLive, which onViewCreated pairs
                // with ShowBitmapFunction.
                val txSerialized = transaction!!.bitcoinSerialize()
                val bitmap = QrBitmaps.bitmap(QrBitmaps.encodeCompressBinary(txSerialized))
                walletViewModel.bitmapLive.p(Event(bitmap))
                return true
            }

            R.id.wallet_transactions_context_raise_fee -> {
                showRaiseFree(this, transactionId)
                return true
            }

            R.id.wallet_transactions_context_report_issue -> {
                // A null transactionId posts nothing, but the item still counts as handled.
                transactionId?.run {
                    walletViewModel.txHashLive.p(Event(this))
                }
                return true
            }

            R.id.wallet_transactions_context_browse -> {
                // Passes the BTC ticker, the hash as text and the pro entitlement to t.K0. The
                // entitlement is null while proLive holds no value.
                val currencyPair = CryptoCurrency.BTC.networkTicker
                val hash: String? = transactionId.toString()
                val entitle: Boolean? = walletViewModel.proLive.value?.entitled
                t.K0(this, currencyPair, hash, entitle)
                return true
            }
        }
        return false
    }

    /**
     * If settingsSource holds no wallet, or the wallet lacks transactionId, every item keeps its
     * inflated state. Otherwise the address is picked by the same sign rule as in onItemSelected.
     */
    override fun onCreateMenu(inflater: MenuInflater, menu: Menu, transactionId: Sha256Hash?) {
        val wallet = walletViewModel.settingsSource.value
        val transaction = wallet?.run { getTransaction(transactionId) }
        if (transaction != null) {
            val address =
                if (transaction.getValue(wallet).signum() < 0) WalletUtils.sentToAddress(
                    transaction,
                    wallet
                ) else WalletUtils.receivedByAddress(transaction, wallet)
            val txData = transaction.bitcoinSerialize()
            menu.findItem(R.id.wallet_transactions_context_edit_address)?.run {
                if (address != null) {
                    isVisible = true
                    // Title choice: an own address with no entry gets the add-receive title, and
                    // an own address already stored gets edit-receive. A foreign address gets add
                    // or edit by the same test.
                    val firstEntry = addressBookDao.findByAddress(address.toString()) == null
                    setTitle(
                        if (wallet!!.isAddressMine(address)) {
                            if (firstEntry) {
                                com.blockchain.explorer.R.string.edit_address_book_entry_dialog_title_add_receive
                            } else {
                                com.blockchain.explorer.R.string.edit_address_book_entry_dialog_title_edit_receive
                            }
                        } else {
                            if (firstEntry) {
                                com.blockchain.explorer.R.string.edit_address_book_entry_dialog_title_add
                            } else {
                                com.blockchain.explorer.R.string.edit_address_book_entry_dialog_title_edit
                            }
                        })
                } else {
                    isVisible = false
                }
            }
            menu.findItem(R.id.wallet_transactions_context_show_qr)?.run {
                // Shown only for serialized transactions under 2500 bytes: 2499 bytes shows the
                // item, and 2500 hides it.
                isVisible = txData.size < 2500
            }
            // Raise-fee visibility comes from BitcoinWalletFragment.canRaiseFee. Browse is shown
            // whenever the transaction was found.
            menu.findItem(R.id.wallet_transactions_context_raise_fee).isVisible =
                BitcoinWalletFragment.canRaiseFee(wallet!!, transaction)
            menu.findItem(R.id.wallet_transactions_context_browse).isVisible = true
        }
    }

    /**
     * Builds the factory from the application's Hilt entry point before onCreateView and
     * onViewCreated run. The view-model delegates read it on first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application =
            EntryPointAccessors.fromApplication(context, ApplicationProvider::class.java)
        savedStateViewModelFactory = FragmentViewModelComponent(
            application,
            this,
            null
        ).createViewModelProvider()
    }

    /** The view of [id] in this fragment's view, as the Android Extensions plugin generated it. */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * Inflated with attachToRoot false because the fragment manager attaches the returned view.
     * onViewCreated then finds the toolbar and list by their ViewIds.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tx_wallet, container, false)
    }
}
