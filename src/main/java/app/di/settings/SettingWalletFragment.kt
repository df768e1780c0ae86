/*
 * Builds a wallet settings screen from an XML preference resource and fills the summaries of
 * several preferences from the app's settings component. The trusted peer, trusted-peer-only, own
 * name and Bluetooth address preferences report changes to this fragment, which accepts each
 * change and then posts the matching summary refresh. Trusted peers are resolved in a coroutine,
 * and each result is posted as an Event to the view model's trustedPeerMessages; onViewCreated
 * observes that and appends each result to the trusted peer summary. The view model factory is
 * created in onAttach, so the view model can only be read after attach. Bluetooth address entry is
 * limited by input filters and a watcher that keeps a colon at every third character.
 */
package app.di.settings

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.di.AppComponent
import app.di.AppConstants
import app.di.BaseApplication
import app.wallet.ui.dialogs.DialogsKt.showDialogBarCode
import m1.o.a.a as SavedStateFactory
import app.network.api.ApplicationProvider as ViewModelFactoryEntryPoint
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import app.util.BluetoothUtil
import app.util.PeerTrustManager
import com.blockchain.android.util.Qr as QrBitmaps
import app.di.Event
import app.di.EventObserver
import com.alrozo.wallet.ui.setting.SettingWalletViewModel
import com.blockchain.explorer.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import r1.b.o0
import java.net.InetSocketAddress
import java.util.Locale

class SettingWalletFragment : SettingFragment(),
    Preference.OnPreferenceChangeListener {
    /**
     * Assigned in onAttach. viewModelLazy reads it when first resolved, so touching the view model
     * before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var savedStateViewModelFactory: SavedStateFactory

    /**
     * These preferences are held after onCreatePreferences so onPreferenceChange can tell which
     * one changed and onDestroyView can detach the listeners. Each stays null if its key is absent
     * from the XML.
     */
    private var trustedPeerPreference: EditTextPreference? = null

    private var trustedPeerOnlyPreference: Preference? = null

    private var ownNamePreference: Preference? = null

    private var bluetoothAddressPreference: EditTextPreference? = null

    /**
     * Resolved on first use through the activity's application, so it needs an attached activity.
     */
    private val settingsLazy = lazy { getBaseApp().appComponent }

    private val packageManagerLazy = lazy { activity?.packageManager }

    /**
     * The view model is scoped to this fragment's viewModelStore and built with the factory from
     * onAttach.
     */
    private val viewModelLazy = createViewModelLazy(
        SettingWalletViewModel::class,
        { viewModelStore },
        { savedStateViewModelFactory }
    )

    /**
     * A single watcher instance is reused every time the Bluetooth address edit text is bound.
     */
    private val macTextWatcher: TextWatcher = MacAddressWatcher()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so messages stop arriving once the view is destroyed.
        // Because load() delivers through postValue, the messages are handled here on the main
        // thread.
        viewModelLazy.value.trustedPeerMessages.observe(viewLifecycleOwner, EventObserver<String> { s ->

            trustedPeerPreference?.let { preference ->
                synchronized(preference) {
                    val summary1 = trustedPeerPreference?.summary
                    // While the summary still shows the resolve-progress text, the first message
                    // replaces it; later messages are added after a newline. Example: the progress
                    // text followed by "✓ a:1" gives "✓ a:1", and a following "✕ b:2 – …" makes it
                    // two lines.
                    val summary: String = if (summary1 == getString(R.string.preferences_trusted_peer_resolve_progress))
                        ""
                    else
                        // each resolved peer goes on its own line
                        "$summary1\n"
                    trustedPeerPreference?.summary = "$summary$s"
                }
            }

            })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val entryPoint = d.g.b.d.g0.g.W0(
            context.applicationContext, ViewModelFactoryEntryPoint::class.java
        ) as ViewModelFactoryEntryPoint
        savedStateViewModelFactory = FragmentViewModelComponent(
            entryPoint, this, null
        ).createViewModelProvider()
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(com.blockchain.explorer.wallet.R.xml.preference_settings, rootKey)

        val syncMode: ListPreference? = findPreference(SYNC_MODE)

        syncMode?.apply {
            // The stored values are the SyncMode enum names, so the saved string maps back with
            // valueOf. The labels are HTML strings listed in the same order as the values.
            entryValues = arrayOf<CharSequence>(
                AppComponent.SyncMode.CONNECTION_FILTER.name,
                AppComponent.SyncMode.FULL.name
            )
            entries = arrayOf<CharSequence>(
                Html.fromHtml(
                    getString(
                        R.string.preferences_sync_mode_labels_connection_filter
                    ), Html.FROM_HTML_MODE_COMPACT
                ), Html.fromHtml(
                    getString(
                        R.string.preferences_sync_mode_labels_full
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        }

        // hide the sync mode choice if low on memory
        val activityManager = getBaseApp().activityManager

        // memoryClass is the per-app heap limit in megabytes. On a device reporting 64, the choice
        // is dropped, or only disabled below API 26 (see removePreference).
        if (activityManager.memoryClass < 128) {
            removePreference(syncMode)
        }

        trustedPeerPreference = findPreference(TRUSTED_PEER)
        trustedPeerPreference?.apply {
            onPreferenceChangeListener = this@SettingWalletFragment
            // The two strings are separated by a blank line. trimIndent strips the common leading
            // indentation of the raw string.
            dialogMessage = """
            ${getString(R.string.preferences_trusted_peer_dialog_message)}

            ${getString(
                R.string.preferences_trusted_peer_dialog_message_multiple
            )}
            """.trimIndent()

        }

        trustedPeerOnlyPreference = findPreference(TRUSTED_PEER_ONLY)
        trustedPeerOnlyPreference?.apply {
            onPreferenceChangeListener = this@SettingWalletFragment
        }

        val dataUsage: Preference? = findPreference(DATA_USAGE)
        if (dataUsage != null) {
            // The intent opens this package's page for background data restrictions.
            dataUsage.intent = Intent(
                Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                Uri.parse("package:" + getBaseApp().packageName)
            )
        }

        // The preference is removed when it is missing, has no intent, or no activity on the
        // device can handle the intent, so it never leads to a dead click.
        if (dataUsage?.intent == null || packageManagerLazy.value?.resolveActivity(
                dataUsage.intent!!, DEFAULT_FLAGS
            ) == null
        )
            removePreference(dataUsage)

        val notifications: Preference? = findPreference(NOTIFICATIONS)
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26. Below that, the intent stays
        // as the XML left it and the check that follows decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notifications != null) {
            notifications.intent = Intent(
                Settings.ACTION_APP_NOTIFICATION_SETTINGS
            ).putExtra(Settings.EXTRA_APP_PACKAGE, getBaseApp().packageName)
        }
        if (notifications?.intent == null || packageManagerLazy.value?.resolveActivity(
                notifications.intent!!, DEFAULT_FLAGS
            ) == null
        )
            removePreference(notifications)

        ownNamePreference = findPreference(OWN_NAME)
        ownNamePreference?.apply {
            setOnPreferenceChangeListener(this@SettingWalletFragment)
        }

        bluetoothAddressPreference = findPreference(BLUETOOTH_ADDRESS)
        bluetoothAddressPreference?.apply {
            setOnPreferenceChangeListener(this@SettingWalletFragment)
        }

        // The AllCaps constructor that takes a Locale needs API 27. Older devices use the
        // default-locale form.
        val inputFilters =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                InputFilter.AllCaps(Locale.US)
            else
                InputFilter.AllCaps()

        // The limit of 17 fits six two-digit hex groups plus five colons.
        val lengthFilter: InputFilter = InputFilter.LengthFilter(17)
        val isMacAddress: InputFilter = HexAddressFilter()

        // The filters run in array order: length cap, then upper-casing, then hex-only. They are
        // set on each bind because the dialog's edit text can be recreated.
        bluetoothAddressPreference?.setOnBindEditTextListener { editText ->
            editText.filters = arrayOf(
                lengthFilter, inputFilters, isMacAddress
            )

            editText.addTextChangedListener(macTextWatcher)
        }

        // The summaries are filled once here. Later refreshes come through onPreferenceChange.
        updateTrustedPeers()
        updateOwnName()
        updateBluetoothAddress()
    }

    /**
     * On API 26 and later, the preference is removed from its parent group; earlier versions only
     * disable it. A null argument does nothing on either path.
     */
    private fun removePreference(intent: Preference?) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent?.parent?.removePreference(intent)
        } else {
            intent?.isEnabled = false
        }

    }

    /**
     * A click handled here returns true. Any other key returns false, so the default handling
     * runs, such as launching a preference's intent.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            INITIATE_RESET -> {
                // The confirmation dialog gets ResetChainClickListener on its positive button and
                // no listener on the dismiss button.
                val dialogBuilder = d.g.b.d.w.b(
                    requireContext(), DEFAULT_FLAGS
                )
                dialogBuilder.m(R.string.preferences_initiate_reset_title)
                dialogBuilder.i(R.string.preferences_initiate_reset_dialog_message)
                dialogBuilder.k(
                    R.string.preferences_initiate_reset_dialog_positive,
                    ResetChainClickListener(this)
                )
                dialogBuilder.j(R.string.button_dismiss, null)
                // not cancelable
                dialogBuilder.a_5.k = false
                dialogBuilder.h()
                return true
            }

            EXTENDED_PUBLIC_KEY -> {
                val wallet = getBaseApp().wallet

                val activeKeyChain = wallet?.S()
                val deterministicKey = activeKeyChain?.s()
                val keyChainGroup = activeKeyChain?.j

                val keyChainGroupSize = deterministicKey?.b()

                // The content follows the pattern "%s?c=%d&h=bip32". For example, a serialized key
                // K with a count of 5 gives "K?c=5&h=bip32". Locale.US keeps the digits ASCII.
                val content = String.format(
                    Locale.US,
                    "%s?c=%d&h=bip32",

                    deterministicKey?.F(AppConstants.NETWORK_PARAMETERS, keyChainGroup),
                    keyChainGroupSize
                )

                // The same content string is encoded as the QR bitmap and passed along for display
                // beside it.
                val qrCodeBitmap = QrBitmaps.bitmap(content)

                showDialogBarCode(
                    this, qrCodeBitmap, true, content
                )
                        return true
                    }
        }
                return false
            }


                /**
                 * With no stored own name, the summary falls back to the default summary string.
                 */
                private fun updateOwnName() {
                    val ownName = getWalletSettings().ownName
                    ownNamePreference?.summary = ownName ?: resources.getText(
                        R.string.preferences_own_name_summary
                    )
                }

                /**
                 * The listeners are cleared before super so the preferences stop pointing at this
                 * fragment once its view is gone.
                 */
                override fun onDestroyView() {
                    bluetoothAddressPreference?.setOnBindEditTextListener(null)
                    bluetoothAddressPreference?.onPreferenceChangeListener = null
                    ownNamePreference?.onPreferenceChangeListener = null
                    trustedPeerOnlyPreference?.onPreferenceChangeListener = null
                    trustedPeerPreference?.onPreferenceChangeListener = null
                    super.onDestroyView()
                }

                /**
                 * With an empty set, the summary shows the default text and the trusted-peer-only
                 * switch is disabled. Otherwise the progress text is shown until the first resolve
                 * message replaces it in the observer.
                 */
                private fun updateTrustedPeers() {
                    val trustedPeers = getWalletSettings().trustedPeers

                    if (trustedPeers.isEmpty()) {
                        trustedPeerPreference?.apply {
                            summary = context.getString(R.string.preferences_trusted_peer_summary)
                        }
                        trustedPeerOnlyPreference?.isEnabled = false
                    } else {
                        trustedPeerPreference?.apply {
                            summary = context.getString(R.string.preferences_trusted_peer_resolve_progress)
                        }
                        trustedPeerOnlyPreference?.isEnabled = true

                        // The view model is made here, on the main thread (which making it
                        // requires), before load() posts to it from the IO thread.
                        viewModelLazy.value
                        // The coroutine is tied to the fragment's lifecycleScope, so it is
                        // cancelled when the fragment is destroyed.
                        lifecycleScope.launch {
                            load(trustedPeers)
                        }
                    }
                }

                // resolves each trusted peer and reports the outcome to the view model
                private suspend fun load(trustedPeers: Set<d.g.c.f.a>) = withContext(o0.c) {
                    // Peers are resolved one after another, and each one yields either a ✓ or a ✕
                    // message.
                    for (hostAndPort in trustedPeers) {
                        val trustedPeerHost = object : PeerTrustManager(

                        ) {
                            override fun onUnknownHost(hostAndPort: d.g.c.f.a) {
                                // postValue can be called from any thread, unlike setValue. The
                                // event is delivered on the main thread.
                                viewModelLazy.value.trustedPeerMessages.postValue(
                                    Event(
                                        "✕ $hostAndPort – ${
                                            getString(
                                                R.string.preferences_trusted_peer_resolve_unknown_host
                                            )
                                        }"
                                    )
                                )
                            }

                            override fun onResolved(hostAndPort: d.g.c.f.a, address: InetSocketAddress) {
                                viewModelLazy.value.trustedPeerMessages.postValue(Event("✓ $hostAndPort"))
                            }
                        }
                        // resolve reports back through one of the two overrides above.
                        trustedPeerHost.resolve(hostAndPort)
                    }
                }

                /**
                 * Returning true always accepts the new value, which is stored after this returns:
                 * the summaries are updated then.
                 */
                override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
                    // Posting defers the refresh until after the return, when the new value has
                    // been stored. Run right away, the update methods would read the previous
                    // setting. A change to the trusted-peer-only preference triggers no refresh.
                    listView.post {
                    if (preference == trustedPeerPreference)
                        updateTrustedPeers()
                    else if (preference == ownNamePreference)
                        updateOwnName()
                    else if (preference == bluetoothAddressPreference)
                        updateBluetoothAddress()
                    }
                    return true
                }

                /**
                 * Casting a null activity to a non-null type throws, so this needs an attached
                 * activity.
                 */
                private fun getBaseApp() = activity?.application as BaseApplication

                override fun getWalletSettings(): AppComponent {
                    return settingsLazy.value
                }

                /**
                 * With no adapter, the preference is removed. A factory address, or else the
                 * stored deviceAddress, is shown with the preference disabled. If neither exists,
                 * the user-entered address is shown after a compress/decompress round trip.
                 */
                private fun updateBluetoothAddress() {
                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

                    if (bluetoothAdapter != null) {
                        val factoryAddress = BluetoothUtil.getAddress(bluetoothAdapter)
                        val address = factoryAddress ?: getWalletSettings().deviceAddress
                        if (address != null) {
                            bluetoothAddressPreference?.apply {
                                summary = address
                                isEnabled = false
                            }

                        } else try {
                            val storedAddress = getWalletSettings().bluetoothAddress
                            if (storedAddress != null) {
                                bluetoothAddressPreference?.summary =
                                    BluetoothUtil.decompressMac(BluetoothUtil.compressMac(storedAddress))
                            }
                        } catch (x: Exception) {
                            Toast.makeText(context, "Your address is wrong!", Toast.LENGTH_SHORT).show()
                        }
                    } else
                        removePreference(bluetoothAddressPreference)
                }

                /**
                 * Only hex digits and colons from the inserted range are kept, and the result
                 * replaces that range. Example: typing "0g:1" inserts "0:1".
                 */
                class HexAddressFilter : InputFilter {
                    override fun filter(
                        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
                    ): CharSequence {
                        val sb = StringBuilder()
                        for (i in start until end) {
                            val c = source[i]
                            if (c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F' || c == ':') {
                                sb.append(c)
                            }
                        }
                        return sb
                    }
                }

                /**
                 * The watcher rewrites the text so that positions 2, 5, 8, … hold colons and no
                 * other position does. Example: "AABB" becomes "AA:BB".
                 */
                private class MacAddressWatcher : TextWatcher {
                    private var applying = false

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        if (applying) {
                            return
                        }
                        // insert and delete fire afterTextChanged again. The flag makes those
                        // nested calls return at once, so the rewrite does not recurse.
                        applying = true
                        val length = s.length
                        for (p in 0 until length) {
                            // For a 17-character address, p % 3 == 2 matches indexes 2, 5, 8, 11
                            // and 14, which are the colon slots between the six hex pairs.
                            val semicolon = p % 3 == 2
                            val `val` = s[p]
                            if (semicolon) {
                                if (`val` != ':') {
                                    s.insert(p, ":")
                                }
                            } else {
                                if (`val` == ':') {
                                    s.delete(p, p + 1)
                                }
                            }
                        }
                        applying = false
                    }
                }

                companion object {
                    /**
                     * These keys must match the preference keys in the XML resource, since
                     * findPreference and onPreferenceTreeClick look them up by these strings.
                     */
                    const val OWN_NAME = "own_name"
                    const val TRUSTED_PEER = "trusted_peer"
                    const val TRUSTED_PEER_ONLY = "trusted_peer_only"
                    const val DATA_USAGE = "data_usage"
                    const val NOTIFICATIONS = "notifications"
                    const val INITIATE_RESET = "initiate_reset"
                    const val BLUETOOTH_ADDRESS = "bluetooth_address"
                    const val SYNC_MODE = "sync_mode"
                    const val EXTENDED_PUBLIC_KEY = "extended_public_key"
                    /**
                     * This value is passed as the flags to resolveActivity and as the second
                     * argument to the dialog builder.
                     */
                    const val DEFAULT_FLAGS = 0
                }
            }
