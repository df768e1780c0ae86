/*
 * Drives a send through the PaymentState held in SendCoinViewModel. The flow is INPUT while
 * editing, REQUEST_PAYMENT_REQUEST while a request is fetched on a background thread, DECRYPTING
 * while a PIN-derived key is awaited, then SIGNING and beyond. setState stores the state and calls
 * updateUi, which works out each field's enabled state, each visibility and the button label from
 * the state, intent, wallet and progress. confirm validates the input and stores the send request
 * and amount in the view model before the confirmation dialog shows. signAndSend later reads them,
 * either straight from the dialog or when a derived key arrives through derivedKey during
 * DECRYPTING.
 */
package com.alrozo.wallet.ui.send

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di.AppConstants
import app.di.application.AddressAdapter
import app.di.application.FeeSelectionListener
import app.di.application.PaymentRequestCallback
import app.di.application.PaymentRequester
import app.di.application.PaymentState
import app.di.application.PinConfirmListener
import app.fee.FeeCategory
import app.ui.amount.CurrencyAmountPair
import app.util.BluetoothUtil
import com.alrozo.wallet.ui.FragmentInjector
import com.alrozo.wallet.ui.widget.CurrencyAmountView
import com.blockchain.android.data.PaymentIntent
import com.blockchain.android.di.WalletEntryPoint
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.explorer.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.EntryPointAccessors
import m1.o.a.a as SavedStateViewModelFactory
import org.bitcoinj.core.Address
import org.bitcoinj.core.AddressFormatException
import org.bitcoinj.core.Coin
import org.bitcoinj.script.Script
import org.bitcoinj.wallet.SendRequest
import org.bitcoinj.wallet.Wallet
import org.bouncycastle.crypto.params.KeyParameter
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import r1.b.d0

/**
 * Sends coins from the wallet: the user enters an address (or picks an address-book entry) and an
 * amount in BTC or the local currency, picks a fee priority and confirms, with the spending PIN
 * when the wallet is encrypted. The signed transaction is committed to the wallet, which the
 * blockchain service broadcasts. A payment intent in the arguments ("payment_intent") fills the
 * fields, and its payment request, if it names one, is fetched first.
 */
class SendCoinFragment : Fragment() {
    /**
     * Assigned in onAttach. Both view-model delegates read it on first access.
     */
    lateinit var savedStateViewModelFactory: SavedStateViewModelFactory

    val viewModel: SendCoinViewModel by createViewModelLazy(
        SendCoinViewModel::class, OwnerViewModelStore(FragmentSupplier(this)), { savedStateViewModelFactory })

    private val mainViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class, RequireActivityViewModelStore(this), { savedStateViewModelFactory })

    /** The key derivation's scope: the view model's, so a derivation outlives a rotation. */
    val viewModelScope: d0
        get() = d0.of(viewModel.viewModelScope)

    /**
     * The main-thread handler that is passed to PaymentCallback in signAndSend.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Where payment requests are fetched, off the main thread. */
    private val backgroundHandlerLazy = lazy {
        // A daemon thread is started only when the first payment request is fetched, and onDestroy
        // quits it.
        Handler(HandlerThread("payment request").apply { isDaemon = true; start() }.looper)
    }
    private val backgroundHandler by backgroundHandlerLazy

    @JvmField val updateRunnable = Runnable { updateUi() }

    /**
     * Null on devices without Bluetooth.
     */
    val bluetoothAdapter: BluetoothAdapter? by lazy { BluetoothAdapter.getDefaultAdapter() }

    /** Leaving the screen: the keyboard goes with it. */
    val backPressedHandler = object : OnBackPressedCallback(false) {
        // Constructed disabled (false), so the back-press dispatcher skips it until it is enabled.
        // When it runs, it hides the keyboard for the fragment's window.
        override fun handleOnBackPressed() {
            val view = view ?: return
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Assigned in onViewCreated before any observer that calls updateUi is registered.
     */
    private lateinit var amountPair: CurrencyAmountPair

    /** Set by the options' "empty wallet", until the amount changes again. */
    private var emptyWallet = false

    companion object {
        @JvmField val log: Logger = LoggerFactory.getLogger(SendCoinFragment::class.java)

        /** Drops the payment intent and its request: the user is back to typing one. */
        @JvmStatic fun resetRequest(fragment: SendCoinFragment) {
            // Clearing the intent unlocks the address and amount fields when setState redraws in
            // INPUT.
            fragment.viewModel.paymentIntent = null
            fragment.setState(PaymentState.INPUT)
        }

        /** Fetches the payment request of the payment intent again. */
        @JvmStatic fun retryRequest(fragment: SendCoinFragment) {
            // Does nothing when there is no intent or the intent has no request URL.
            fragment.viewModel.paymentIntent?.paymentRequestUrl?.let { fragment.requestPaymentRequest(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, WalletEntryPoint::class.java)
        savedStateViewModelFactory = FragmentInjector(entryPoint, this, null).createFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_send_coin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(toolbar, this))

        // Address suggestions come from an adapter built on the view model.
        view.findViewById<AutoCompleteTextView>(R.id.edtAddress).setAdapter(AddressAdapter(requireContext(), viewModel))

        amountPair = CurrencyAmountPair(
            view.findViewById<CurrencyAmountView>(R.id.btcAmountView),
            view.findViewById<CurrencyAmountView>(R.id.localAmountView))
        // Any amount edit clears emptyWallet, so an edited amount is sent as typed instead of
        // emptying the wallet.
        amountPair.listener = object : CurrencyAmountView.Listener {
            override fun changed() {
                emptyWallet = false
            }

            override fun focusChanged(hasFocus: Boolean) {}
        }
        // The observed value is used as the exchange rate. A null rate leaves the pair without a
        // rate, and the hints are refreshed either way.
        mainViewModel.sessionManager.observe(viewLifecycleOwner) { rate ->
            amountPair.exchangeRate = rate?.toPair()
            amountPair.updateHints()
        }

        view.findViewById<Spinner>(R.id.spinnerFee).apply {
            // Labels are listed in enum order, so spinner position equals the FeeCategory ordinal.
            // setSelection(ordinal) relies on this.
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                FeeCategory.values().map { getString(feeLabel(it)) })
            setSelection(viewModel.feePriority.ordinal)
            onItemSelectedListener = FeeSelectionListener(this@SendCoinFragment)
        }

        view.findViewById<Button>(R.id.btnPositive).setOnClickListener { confirm() }

        // Any change to the wallet or the progress text redraws the whole screen.
        viewModel.wallet.observe(viewLifecycleOwner) { updateUi() }
        viewModel.progress.observe(viewLifecycleOwner) { updateUi() }
        // A key is used only in DECRYPTING. It is reset to null first, so a later delivery of the
        // same value signs nothing.
        viewModel.derivedKey.observe(viewLifecycleOwner, Observer { derived ->
            if (derived != null && viewModel.state == PaymentState.DECRYPTING) {
                viewModel.derivedKey.value = null
                signAndSend(derived.encryptionKey)
            }
        })

        // Only on first creation. After recreation the intent is not read from the arguments again
        // and its request is not fetched again.
        if (savedInstanceState == null) {
            (arguments?.getSerializable("payment_intent") as PaymentIntent?)?.let { intent ->
                setPaymentIntent(intent)
                val requestUrl = intent.paymentRequestUrl
                if (requestUrl != null) requestPaymentRequest(requestUrl)
            }
        }
        // Runs on every view creation. With no intent it only redraws.
        refreshView()
    }

    override fun onDestroy() {
        // Checked first, so reading backgroundHandler here does not start a thread just to stop
        // it. quitSafely lets messages already due finish.
        if (backgroundHandlerLazy.isInitialized()) backgroundHandler.looper.quitSafely()
        super.onDestroy()
    }

    private fun feeLabel(priority: FeeCategory) = when (priority) {
        FeeCategory.ECONOMIC -> R.string.send_coins_options_fee_category_economic
        FeeCategory.NORMAL -> R.string.send_coins_options_fee_category_normal
        FeeCategory.PRIORITY -> R.string.send_coins_options_fee_category_priority
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun setPriority(priority: FeeCategory) {
        viewModel.feePriority = priority
    }

    fun setState(state: PaymentState) {
        viewModel.state = state
        updateUi()
    }

    fun setPaymentIntent(paymentIntent: PaymentIntent) {
        viewModel.paymentIntent = paymentIntent
    }

    fun showError(message: String?) {
        requireView().findViewById<TextView>(R.id.hintView).apply {
            text = message ?: getString(R.string.send_coins_error_msg)
            visibility = View.VISIBLE
        }
    }

    /** Writes the payment intent's address and amount into the fields. */
    fun refreshView() {
        val intent = viewModel.paymentIntent
        if (intent != null && intent.hasOutputs()) {
            // The first output's script gives the shown address. If that throws, the payee name is
            // shown instead.
            val address = try {
                Script(intent.outputs[0].script).getToAddress(AppConstants.NETWORK_PARAMETERS).toString()
            } catch (e: Exception) {
                intent.payeeName
            }
            requireView().findViewById<AutoCompleteTextView>(R.id.edtAddress).setText(address)
            // Only a positive amount is written. A zero amount leaves the field for the user.
            if (intent.amount.signum() > 0) amountPair.btcView.setAmount(intent.amount, true)
        }
        updateUi()
    }

    /** Shows the step of the send on the button and the fields. */
    fun updateUi() {
        // Returns when there is no view, because it is also reached from observers and the update
        // runnable.
        val view = view ?: return
        val state = viewModel.state
        val input = state == PaymentState.INPUT
        val intent = viewModel.paymentIntent
        // An intent with outputs fixes the address, so the address field stays locked even in
        // INPUT.
        val fixed = intent != null && intent.hasOutputs()
        view.findViewById<View>(R.id.edtAddress).isEnabled = input && !fixed
        // The amount is editable in INPUT only when there is no intent or the intent still
        // requires more funds.
        amountPair.enabled = input && (intent == null || intent.requiresMoreFunds())
        amountPair.updateHints()
        view.findViewById<View>(R.id.spinnerFee).isEnabled = input
        // The PIN field shows for an encrypted wallet during INPUT and DECRYPTING only.
        val encrypted = viewModel.wallet.value?.isEncrypted == true
        view.findViewById<View>(R.id.pinView).visibility =
            if (encrypted && (input || state == PaymentState.DECRYPTING)) View.VISIBLE else View.GONE
        view.findViewById<MaterialCheckBox>(R.id.directPaymentEnableView).visibility =
            if (intent != null && (intent.isRemoteRequest || intent.isBluetoothRequest)) View.VISIBLE else View.GONE
        // Three cases: null hides the message, true shows the acknowledgement, false shows the
        // rejection.
        val directPaymentSent = viewModel.directPaymentSent
        view.findViewById<TextView>(R.id.directPaymentMessageView).apply {
            visibility = if (directPaymentSent != null) View.VISIBLE else View.GONE
            if (directPaymentSent != null) setText(
                if (directPaymentSent) R.string.send_coins_fragment_direct_payment_ack else R.string.send_coins_fragment_direct_payment_nack)
        }
        val progress = viewModel.progress.value
        view.findViewById<TextView>(R.id.hintView).apply {
            if (progress != null) text = progress
            // Progress text replaces the hint. With no progress the hint stays visible only in
            // INPUT and only while it holds text, such as an error from showError.
            visibility = if (progress != null || (input && text.isNotEmpty())) View.VISIBLE else View.GONE
        }
        view.findViewById<Button>(R.id.btnPositive).apply {
            // The button works only in INPUT. In every other state its label shows the step in
            // progress.
            isEnabled = input
            setText(when (state) {
                PaymentState.INPUT -> R.string.send_coins_fragment_button_send
                PaymentState.DECRYPTING -> R.string.send_coins_fragment_state_decrypting
                PaymentState.REQUEST_PAYMENT_REQUEST, PaymentState.SIGNING -> R.string.send_coins_preparation_msg
                PaymentState.SENDING -> R.string.send_coins_sending_msg
                PaymentState.SENT -> R.string.send_coins_sent_msg
                PaymentState.FAILED -> R.string.send_coins_failed_msg
            })
        }
    }

    /** The options a failed send offers: empty the wallet into the payment. */
    fun showOptions() {
        PopupMenu(requireContext(), requireView().findViewById(R.id.btnPositive)).apply {
            menu.add(0, R.id.send_coins_options_empty, 0, R.string.send_coins_options_empty)
            setOnMenuItemClickListener {
                // Fills in the available balance. With no wallet loaded the amount stays
                // unchanged, but the flag below is still set.
                val available = viewModel.wallet.value?.getBalance(Wallet.BalanceType.AVAILABLE)
                if (available != null) amountPair.btcView.setAmount(available, true)
                // After the amount is written, whose change would clear it.
                emptyWallet = true
                true
            }
            show()
        }
    }

    /** Fetches the payment request at [url] over HTTP, or over Bluetooth for a Bluetooth URL. */
    fun requestPaymentRequest(url: String) {
        // The state is set first, so the fields lock and the button shows the preparation label
        // before the fetch is queued.
        setState(PaymentState.REQUEST_PAYMENT_REQUEST)
        viewModel.progress.value = getString(R.string.send_coins_fragment_request_payment_request_progress, url)
        val callback = PaymentRequestCallback(this, url)
        val adapter = bluetoothAdapter
        // Bluetooth is used only for a Bluetooth URL on a device with an adapter. Every other
        // case, including a Bluetooth URL without an adapter, goes to the HTTP requester.
        if (BluetoothUtil.isBluetoothUrl(url) && adapter != null) {
            val requester = PaymentRequester.BluetoothRequester(backgroundHandler, callback, adapter)
            // Posted to the background thread, so the fetch does not run on the main thread.
            // Results return through the callback.
            backgroundHandler.post { requester.requestOverBluetooth(url) }
        } else {
            val requester = PaymentRequester.HttpRequester(backgroundHandler, callback, viewModel.userAgent)
            backgroundHandler.post { requester.requestOverHttp(url) }
        }
    }

    /** Checks the address and amount, then asks the user to confirm the payment. */
    private fun confirm() {
        val view = requireView()
        val hintView = view.findViewById<TextView>(R.id.hintView)
        // Clears any earlier error before validating again.
        hintView.text = null
        val intent = viewModel.paymentIntent
        val sendRequest: SendRequest
        val amount: Coin
        // An intent with outputs that needs no more funds becomes the request as it is, and the
        // typed fields are ignored.
        if (intent != null && intent.hasOutputs() && !intent.requiresMoreFunds()) {
            sendRequest = intent.toSendRequest()
            amount = intent.amount
        } else {
            val text = view.findViewById<AutoCompleteTextView>(R.id.edtAddress).text.toString().trim()
            val address = try {
                // Text that is not a valid address for the app's network shows an error, and the
                // method returns with the state still INPUT.
                Address.fromString(AppConstants.NETWORK_PARAMETERS, text)
            } catch (e: AddressFormatException) {
                showError(getString(R.string.send_coins_fragment_receiving_address_error))
                return
            }
            // coinAmount is null when the amount is empty or invalid, which stops the send with an
            // error.
            amount = amountPair.coinAmount ?: run {
                showError(getString(R.string.send_coins_fragment_amount_error))
                return
            }
            // In emptyWallet mode the request sends the whole balance. The amount shown is the
            // balance the options menu wrote.
            sendRequest = if (emptyWallet) SendRequest.emptyWallet(address) else SendRequest.to(address, amount)
        }
        updateUi()
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_Theme_MaterialAlertDialog)
            .setTitle(R.string.send_coins_fragment_button_send)
            .setMessage(getString(R.string.send_coins_confirm_message, viewModel.config.btcFormat.format(amount),
                sendRequest.tx.outputs[0].scriptPubKey.getToAddress(AppConstants.NETWORK_PARAMETERS).toString()))
            .setNegativeButton(R.string.button_cancel, null)
        // An encrypted wallet confirms through PinConfirmListener. An unencrypted one dismisses
        // the dialog and signs at once with no key.
        if (viewModel.wallet.value?.isEncrypted == true) {
            dialog.setPositiveButton(R.string.send_coins_fragment_button_send, PinConfirmListener(this))
        } else {
            dialog.setPositiveButton(R.string.send_coins_fragment_button_send) { di, _ ->
                di.dismiss()
                signAndSend(null)
            }
        }
        // Stored before the dialog shows, so either confirm path finds them in signAndSend.
        viewModel.pendingRequest = sendRequest
        viewModel.pendingAmount = amount
        dialog.show()
    }

    /** Signs the confirmed request with [key] (the PIN's, null when the wallet is not encrypted). */
    private fun signAndSend(key: KeyParameter?) {
        // Returns without a state change if the wallet or the pending request is missing.
        val wallet = viewModel.wallet.value ?: return
        val sendRequest = viewModel.pendingRequest ?: return
        sendRequest.aesKey = key
        // The fee per kB comes from the chosen priority and is read at signing time, not at
        // confirmation time.
        sendRequest.feePerKb = viewModel.feePriority.feePerKb
        sendRequest.memo = viewModel.paymentIntent?.memo
        // SIGNING locks the input before the request is handed on.
        setState(PaymentState.SIGNING)
        // The request is fully set up (key, fee, memo) before sendCoinsOffline receives it.
        PaymentCallback(this, wallet, viewModel.pendingAmount, wallet, handler).sendCoinsOffline(sendRequest)
    }
}
