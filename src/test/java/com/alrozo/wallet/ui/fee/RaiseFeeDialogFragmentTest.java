package com.alrozo.wallet.ui.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.start.AppRun;
import app.stubpeer.PeerServer;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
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
import org.robolectric.fakes.RoboMenuItem;

/**
 * Raising the fee of an unconfirmed payment to the wallet, from the wallet home's transaction menu:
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

        BitcoinWalletFragment home = AppRun.find(activity.getSupportFragmentManager(), BitcoinWalletFragment.class);
        assertTrue(AppRun.settle(() -> home.getWalletTransactionsViewModel().getSettingsSource().getValue() != null, 500));
        assertTrue(home.onTransactionMenuItemClick(new RoboMenuItem(R.id.wallet_transactions_context_raise_fee), payment.getTxId()));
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
