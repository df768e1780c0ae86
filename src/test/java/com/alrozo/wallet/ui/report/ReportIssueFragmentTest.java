/*
 * Checks that reporting an issue with a transaction ends in a share chooser whose SEND intent
 * carries the typed description, the wallet's receive address and the app line. A mined payment of
 * 50,000 satoshis gives the transaction list an entry. The report item is invoked for that entry's
 * id, the test waits for the dialog to show, types the description and presses the positive
 * button. The started activity is then read from Robolectric's shadow of the activity.
 */
package com.alrozo.wallet.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.start.AppRun;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;
import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import org.bitcoinj.core.Transaction;
import org.bitcoinj.wallet.Wallet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Report an issue with a transaction, from the transaction list's menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportIssueFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theReportGoesToASendIntentWithTheDescriptionAndTheWalletsAddress() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);
        String address = wallet.currentReceiveAddress().toString();
        // The payment gives the list a transaction, and its id is the one the report item is
        // invoked with.
        Transaction tx = TransactionWalletFragmentTest.receiveMinedPayment(wallet, 50_000);
        TransactionWalletFragment list = TransactionWalletFragmentTest.showAll(activity);

        // onItemSelected takes the menu item together with the transaction id, and must report the
        // item as handled.
        assertTrue(list.onItemSelected(new RoboMenuItem(R.id.wallet_transactions_context_report_issue), tx.getTxId()));
        assertTrue(AppRun.settle(() -> {
            ReportIssueFragment report = AppRun.find(activity.getSupportFragmentManager(), ReportIssueFragment.class);
            return report != null && report.getDialog() != null && report.getDialog().isShowing();
        }, 500));
        // A further settle runs pending work after the dialog first shows, before its description
        // field is looked up.
        AppRun.settle();
        AlertDialog dialog = (AlertDialog) AppRun.find(activity.getSupportFragmentManager(), ReportIssueFragment.class).getDialog();
        ((EditText) dialog.findViewById(R.id.report_issue_dialog_description)).setText("The payment shows twice");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();

        // getNextStartedActivity yields the chooser the app started; the SEND intent travels
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The description must open the text; the address and the app line only need to appear
        // somewhere in it.
        assertTrue(text.startsWith("The payment shows twice"));
        assertTrue(text.contains(address));
        assertTrue(text.contains("App: com.blockchain.explorer 1.32"));
    }
}
