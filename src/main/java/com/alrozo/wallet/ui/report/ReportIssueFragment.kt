/*
 * Builds a dialog where the user describes an issue and picks optional extras, then passes one
 * plain-text report to a chooser of sending apps. The wallet comes in asynchronously: the
 * repository LiveData observed in onCreate caches it in a field, and report reads that field when
 * the button is pressed. If the wallet has not arrived by then, the transaction section and the
 * wallet dump are left out without notice. The title, message and subject all come from the
 * arguments.
 */
package com.alrozo.wallet.ui.report

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.BaseApplication
import app.ui.report.ReportViewModelFactory
import com.blockchain.explorer.R
import com.blockchain.explorer.wallet.R as WalletR
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.wallet.Wallet

/**
 * Report an issue (nav_report_issues, opened by DialogsKt.showReportIssues): the user describes the
 * issue, and the report, with the transaction it is about (argument "contextual_transaction_hash"),
 * the device and app info and the wallet's dump (as the user chooses), goes to an app that sends it.
 */
class ReportIssueFragment : DialogFragment() {

    /**
     * The view model is created on first access through a factory object that hands off to
     * ReportViewModelFactory with the activity's application. The cast to T is unchecked, so it
     * only holds when that factory yields the requested class.
     */
    private val viewModel: ReportViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ReportViewModelFactory { requireActivity().application }.create(SavedStateHandle()) as T
        }
    }

    /**
     * Null until the repository LiveData first emits. The observer in onCreate writes it and
     * report reads it.
     */
    private var wallet: Wallet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered in onCreate with the fragment as owner, so the wallet can
        // arrive before the dialog is shown or the button is pressed.
        viewModel.getRepository().observe(this, Observer { wallet = it })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Inflated with no parent because the dialog builder, not a container, hosts this view.
        val view = layoutInflater.inflate(WalletR.layout.dialog_report_issue, null)
        // The "message" and "title" arguments are read with getInt and used as string resource
        // ids, so callers must pass valid ids.
        view.findViewById<TextView>(WalletR.id.report_issue_dialog_message).setText(args.getInt("message"))
        // The positive button reads the description and both check boxes at click time. Whatever
        // the user last entered is what gets reported.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getInt("title"))
            .setView(view)
            .setPositiveButton(R.string.report_issue_dialog_report) { _, _ ->
                report(
                    view.findViewById<EditText>(WalletR.id.report_issue_dialog_description).text.toString(),
                    view.findViewById<CheckBox>(WalletR.id.report_issue_dialog_collect_device_info).isChecked,
                    view.findViewById<CheckBox>(WalletR.id.report_issue_dialog_collect_wallet_dump).isChecked
                )
            }
            .setNegativeButton(R.string.button_dismiss, null)
            .create()
    }

    private fun report(description: String, deviceInfo: Boolean, walletDump: Boolean) {
        // The description comes first, then each chosen section after a blank line. For example,
        // "crash" with device info only gives "crash\n\n=== device and app ===\n\n…".
        val text = StringBuilder(description).append("\n\n")
        // A local copy lets the null checks below smart-cast one stable value for the whole
        // method.
        val wallet = wallet
        val hash = requireArguments().getByteArray("contextual_transaction_hash")
        // A transaction section appears only when a hash argument was given, the wallet has
        // loaded, and the wallet knows that hash. Otherwise tx stays null.
        val tx = if (hash != null) wallet?.getTransaction(Sha256Hash.wrap(hash)) else null
        if (tx != null) text.append("=== transaction ===\n\n").append(tx.toString(null, null)).append("\n\n")
        if (deviceInfo) {
            // When packageInfo() returns null, the safe calls pass null to append, which writes
            // the word null for both the name and the version.
            val packageInfo = (requireActivity().application as BaseApplication).packageInfo()
            text.append("=== device and app ===\n\n")
                .append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
                .append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n")
                .append("App: ").append(packageInfo?.packageName).append(' ').append(packageInfo?.versionName).append("\n\n")
        }
        // The dump is added only when the user ticked its box and the wallet has arrived.
        if (walletDump && wallet != null) {
            text.append("=== wallet ===\n\n").append(wallet.toString(false, false, null, true, true, null)).append('\n')
        }
        // ACTION_SEND with type text/plain carries the subject argument and the whole report as
        // extras.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, requireArguments().getString("subject"))
            .putExtra(Intent.EXTRA_TEXT, text.toString())
        // Wrapping the intent in a chooser lets the user pick the sending app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.report_issue_dialog_mail_intent_chooser)))
    }
}
