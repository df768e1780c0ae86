package com.alrozo.wallet.ui.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.start.AppRun;
import app.stubpeer.PeerServer;

import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.wallet.Wallet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Raising the fee of an unconfirmed payment to the wallet, from its row's menu in the wallet's list:
 * the new transaction is committed to the wallet and broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class RaiseFeeDialogFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The wallet's transaction, other than the payment, that spends the payment's output. */
    private static Transaction child(Wallet wallet, Transaction payment) {
        for (Transaction tx : wallet.getPendingTransactions()) {
            if (!tx.getInputs().isEmpty() && tx.getInput(0).getOutpoint().getHash().equals(payment.getTxId())) {
                return tx;
            }
        }
        return null;
    }

    @Test
    public void raisingTheFeeCommitsATransactionSpendingThePayment() throws Exception {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);
        // A payment of 0.01 BTC to the receive address, seen but not mined.
        NetworkParameters params = wallet.getParams();
        Transaction payment = new Transaction(params);
        payment.addInput(new TransactionInput(params, payment, new byte[0],
                new TransactionOutPoint(params, 0, Sha256Hash.of("funding".getBytes()))));
        payment.addOutput(Coin.valueOf(1_000_000), wallet.currentReceiveAddress());
        wallet.receivePending(payment, null);

        // The pending payment is listed (the home's "show all"); a long press opens its menu, whose
        // Raise fee opens the dialog.
        RecyclerView list = TransactionWalletFragmentTest.showAll(activity).requireView().findViewById(R.id.recyclerView);
        TransactionWalletFragmentTest.row(list).performLongClick();
        AppRun.settle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String raiseFee = activity.getString(R.string.wallet_transactions_context_raise_fee);
        for (int i = 0; i < menu.getCount(); i++) {
            if (raiseFee.equals(String.valueOf(((MenuItem) menu.getItemAtPosition(i)).getTitle()))) {
                menu.performItemClick(null, i, i);
            }
        }
        assertTrue(AppRun.settle(() -> {
            RaiseFeeDialogFragment dialog = AppRun.find(activity.getSupportFragmentManager(), RaiseFeeDialogFragment.class);
            return dialog != null && dialog.getView() != null && dialog.requireView().findViewById(R.id.btnPositive).isEnabled();
        }, 500));
        RaiseFeeDialogFragment dialog = AppRun.find(activity.getSupportFragmentManager(), RaiseFeeDialogFragment.class);
        dialog.requireView().findViewById(R.id.btnPositive).performClick();

        Transaction child = child(wallet, payment);
        assertNotNull(child);
        // The fee pays for both at the priority fee per kB: 0.001 BTC per 1000 bytes.
        long size = payment.getMessageSize() + 192;
        assertEquals(1_000_000 - Transaction.DEFAULT_TX_FEE.value * size / 1000, child.getOutput(0).getValue().value);
        assertTrue(child.getOutput(0).isMine(wallet));
        child.getInput(0).verify(payment.getOutput(0));
        // The wallet's service broadcasts it to its peer, the stand-in.
        assertTrue(AppRun.settle(() -> PeerServer.get().transactions().stream()
                .anyMatch(tx -> tx.getTxId().equals(child.getTxId())), 500));
    }
}
