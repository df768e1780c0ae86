/*
 * Runs the set-PIN dialog through three states, INPUT, CRYPTING and DONE. The positive button
 * reads the old and new PIN and launches setPinCrypto on the view model. When keyState holds keys,
 * crypt decrypts the wallet with the old key if needed and encrypts it with the new one. After
 * success, setPinDelay is launched, and navigated records that the dialog has been left.
 */
package com.alrozo.wallet.ui.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.network.api.ApplicationProvider as ViewModelFactoryEntryPoint
import app.ui.pin.setPinCrypto
import app.ui.pin.setPinDelay
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import com.blockchain.explorer.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import m1.o.a.a as SavedStateFactory
import org.bitcoinj.crypto.KeyCrypterException

/**
 * Sets or changes the spending PIN: the wallet's keys are encrypted with a scrypt key of the new
 * PIN; while they are encrypted, the old PIN must decrypt them first.
 */
class SetPinWalletFragment : DialogFragment() {
    private enum class State { INPUT, CRYPTING, DONE }

    /**
     * Set in onAttach; viewModel resolves through viewModelLazy only on first use, after attach.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    private val viewModelLazy = createViewModelLazy(
        SetPinViewModel::class, { viewModelStore }, { savedStateViewModelFactory }
    )
    val viewModel: SetPinViewModel
        get() = viewModelLazy.value

    /**
     * CRYPTING holds while the keys are derived and applied; a wrong old PIN sends the dialog back
     * to INPUT.
     */
    private var state = State.INPUT
    private var badPin = false

    /** Set once the dialog has been left, so the delayed close after success does nothing. */
    var navigated = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ViewModelFactoryEntryPoint::class.java
        )
        savedStateViewModelFactory = FragmentViewModelComponent(entryPoint, this, null).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_set_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnPositive).setOnClickListener {
            // In DONE the button only closes the dialog.
            if (state == State.DONE) {
                navigateNext()
                return@setOnClickListener
            }
            // Both PINs are trimmed, so "1234 " counts as "1234".
            val oldPin = view.findViewById<EditText>(R.id.oldPinView).text.toString().trim()
            val newPin = view.findViewById<EditText>(R.id.newPinView).text.toString().trim()
            // An empty new PIN is ignored and the state stays INPUT.
            if (newPin.isEmpty()) return@setOnClickListener
            // CRYPTING disables the button until crypt finishes.
            state = State.CRYPTING
            badPin = false
            updateView()
            lifecycleScope.launch { viewModel.setPinCrypto(oldPin, newPin) }
        }
        view.findViewById<Button>(R.id.btnNegative).setOnClickListener { navigateNext() }
        // Null values, including the reset in crypt, are skipped.
        viewModel.keyState.observe(viewLifecycleOwner, Observer { keys -> if (keys != null) crypt(keys) })
        updateView()
    }

    /** Decrypts the keys with the old PIN's key, if they are encrypted, then encrypts them with the new one. */
    private fun crypt(keys: SetPinViewModel.Encrypt) {
        // Cleared first so a value delivered again does not run the keys a second time.
        viewModel.keyState.value = null
        val wallet = viewModel.wallet
        if (wallet.isEncrypted) {
            try {
                // A missing old key throws the same exception as a wrong one, so both show the
                // bad-PIN note.
                wallet.decrypt(keys.oldKey ?: throw KeyCrypterException("no old PIN"))
            } catch (e: KeyCrypterException) {
                badPin = true
                state = State.INPUT
                updateView()
                return
            }
        }
        // encrypt runs only when a new key is present.
        keys.newKey?.let { wallet.encrypt(keys.keyCrypter, it) }
        state = State.DONE
        updateView()
        // Runs in the fragment's lifecycle scope after DONE is shown.
        lifecycleScope.launch { setPinDelay() }
    }

    private fun updateView() {
        val view = view ?: return
        view.findViewById<View>(R.id.oldPinView).visibility =
            if (viewModel.wallet.isEncrypted && state != State.DONE) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.badPinView).visibility = if (badPin) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.btnPositive).apply {
            // The button is enabled in INPUT and DONE, and disabled only while CRYPTING.
            isEnabled = state != State.CRYPTING
            setText(
                when (state) {
                    State.INPUT -> R.string.wallet_options_encrypt_keys_set
                    State.CRYPTING -> R.string.encrypt_keys_dialog_state_encrypting
                    State.DONE -> R.string.encrypt_keys_dialog_state_done
                }
            )
        }
    }

    /** Leaves the dialog, once. */
    fun navigateNext() {
        // Set before dismissing, so the delayed close after success can tell that the dialog was
        // already left.
        navigated = true
        dismissAllowingStateLoss()
    }
}
