/*
 * Shows the backup dialog with two password fields, a backup button and a cancel button. One text
 * watcher on both fields keeps the mismatch note and the button's enabled state in step with what
 * is typed. A click hands the password to the view model, which reports back through two event
 * LiveData. Either result is passed on to the activity's MainViewModel, and the dialog then
 * dismisses itself.
 */
package com.alrozo.wallet.ui.backup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.di.EventObserver
import app.network.api.ApplicationProvider
import com.alrozo.wallet.ui.FragmentInjector
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.explorer.wallet.R as WalletR
import dagger.hilt.android.EntryPointAccessors
import m1.o.a.a as SavedStateFactory

/**
 * The backup dialog (nav_backup_wallet): the password typed twice; the backup button is enabled
 * once both match. The written file's path, or the failure, goes to the activity's dialogs.
 */
class BackupWalletFragment : DialogFragment() {
    /**
     * Set in onAttach; both view model delegates below read it lazily, so neither may be touched
     * before onAttach has run.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    /**
     * Scoped to this dialog, while mainViewModel is the activity's, shared with the screens that
     * show the result.
     */
    val viewModel: BackupWalletViewModel by viewModels { savedStateViewModelFactory }
    val mainViewModel: MainViewModel by activityViewModels { savedStateViewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, ApplicationProvider::class.java)
        // The factory comes from the application's Hilt entry point and is built for this
        // fragment.
        savedStateViewModelFactory = FragmentInjector(entryPoint, this, null).createFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(WalletR.layout.dialog_backup_wallet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val password = view.findViewById<EditText>(WalletR.id.edtPassword)
        val passwordAgain = view.findViewById<EditText>(WalletR.id.edtPasswordAgain)
        val mismatch = view.findViewById<View>(WalletR.id.txtPasswordMismatch)
        val backup = view.findViewById<View>(WalletR.id.btnPositive)
        // The watcher reads both fields on every change, so an edit in either one re-evaluates the
        // pair.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val first = password.text.toString()
                val second = passwordAgain.text.toString()
                // The mismatch shows once the second password is typed.
                mismatch.visibility = if (second.isNotEmpty() && first != second) View.VISIBLE else View.GONE
                // Example: "abc" twice enables the button; "abc" and "ab" disables it and shows
                // the mismatch; two empty fields disable it and show no mismatch.
                backup.isEnabled = first.isNotEmpty() && first == second
            }
        }
        password.addTextChangedListener(watcher)
        passwordAgain.addTextChangedListener(watcher)

        // The encryption warning follows the wallet's isEncrypted flag each time the wallet is
        // emitted.
        viewModel.wallet.observe(viewLifecycleOwner) { wallet ->
            view.findViewById<View>(WalletR.id.txtWarningEncrypted).visibility =
                if (wallet.isEncrypted) View.VISIBLE else View.GONE
        }
        backup.setOnClickListener {
            // Disabled at once so a second tap cannot start a second backup; it is not enabled
            // again, because both outcomes dismiss the dialog.
            backup.isEnabled = false
            viewModel.backupWallet(password.text.toString())
        }
        view.findViewById<View>(WalletR.id.btnNeutral).setOnClickListener { dismiss() }

        // Both results are posted from the application's executor, so these observers run on the
        // main thread.
        viewModel.backupWritten.observe(viewLifecycleOwner, EventObserver<String> { path ->
            // The activity shows where the backup went; the wallet screens work out their
            // backup reminder again.
            mainViewModel.titleText.value = path
            mainViewModel.refreshWarning.value = path
            dismiss()
        })
        // A failure is wrapped in a new Event for the activity's error display, and the dialog
        // closes with no retry.
        viewModel.backupFailed.observe(viewLifecycleOwner, EventObserver<String> { message ->
            mainViewModel.errorMessage.value = app.di.Event(message)
            dismiss()
        })
    }
}
