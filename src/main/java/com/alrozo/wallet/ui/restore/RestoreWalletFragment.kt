/*
 * Shows the restore dialog and forwards the outcome to the activity-scoped MainViewModel. A
 * "backup_uri" argument hides the file spinner and takes precedence. Otherwise the user picks one
 * of viewModel.backupFiles by spinner position. Pressing restore disables the button and starts
 * restoreWallet. Each outcome event writes one Event to the main view model and dismisses the
 * dialog.
 */
package com.alrozo.wallet.ui.restore

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.di.Event
import app.di.EventObserver
import app.network.api.ApplicationProvider
import app.ui.main.RestoreFail
import com.alrozo.wallet.ui.FragmentInjector
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.explorer.wallet.R as WalletR
import dagger.hilt.android.EntryPointAccessors
import m1.o.a.a as SavedStateFactory

/**
 * The restore dialog (nav_restore_wallet): the backup given under "backup_uri", or else one picked
 * from the backups written on this device, and its password. The outcome goes to the activity's
 * dialogs: the restored wallet, or the RestoreFail with its message.
 */
class RestoreWalletFragment : DialogFragment() {
    /**
     * Assigned in onAttach. Both view-model delegates read it on first access, which happens only
     * after that.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    val viewModel: RestoreWalletViewModel by viewModels { savedStateViewModelFactory }
    /**
     * Taken from the activity's store, so the outcome events outlive this dialog.
     */
    val mainViewModel: MainViewModel by activityViewModels { savedStateViewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, ApplicationProvider::class.java)
        savedStateViewModelFactory = FragmentInjector(entryPoint, this, null).createFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(WalletR.layout.dialog_restore_wallet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val given: Uri? = arguments?.let {
            // From API 33 the typed getParcelable is used; older releases use the untyped,
            // deprecated form.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("backup_uri", Uri::class.java)
            else @Suppress("DEPRECATION") it.getParcelable("backup_uri")
        }
        // The backupFiles getter lists the folder again on every read. Reading it once keeps the
        // names the spinner shows and the list indexed at click time identical.
        val files = viewModel.backupFiles
        val spinner = view.findViewById<Spinner>(WalletR.id.spinnerFile)
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, files.map { it.name })
        spinner.visibility = if (given == null) View.VISIBLE else View.GONE

        val restore = view.findViewById<View>(WalletR.id.btnPositive)
        // With no given URI and no files the button stays disabled, so files[...] is never indexed
        // on an empty list.
        restore.isEnabled = given != null || files.isNotEmpty()
        restore.setOnClickListener {
            val uri = given ?: Uri.fromFile(files[spinner.selectedItemPosition])
            // Disabled so a second press cannot start another restore while one is running. Both
            // outcomes dismiss the dialog.
            restore.isEnabled = false
            viewModel.restoreWallet(uri, view.findViewById<EditText>(WalletR.id.edtPassword).text.toString())
        }
        view.findViewById<View>(WalletR.id.btnNeutral).setOnClickListener { dismiss() }

        // The restored event carries whether the wallet is encrypted into loadingState.
        viewModel.restored.observe(viewLifecycleOwner, EventObserver<Boolean> { encrypted ->
            mainViewModel.loadingState.value = Event(encrypted)
            dismiss()
        })
        // A failure is passed on as a card event together with its message and URI.
        viewModel.failed.observe(viewLifecycleOwner, EventObserver<RestoreFail> { fail ->
            mainViewModel.cardEvent.value = Event(fail)
            dismiss()
        })
    }
}
