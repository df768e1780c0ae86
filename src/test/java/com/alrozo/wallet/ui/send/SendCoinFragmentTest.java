/*
 * Exercises the send screen end to end. openSendScreen accepts the terms, pays the wallet
 * 1,250,000 satoshis in a mined block, optionally encrypts it with a PIN, and opens the send
 * screen. send and confirm fill in the form, press send, and press the positive button of the
 * confirmation dialog. The tests cover a payment that is committed, broadcast to PeerServer and
 * later mined by mine, and the view model's wait for a sent transaction. They also cover the
 * refusal of a bad address, too large an amount and a wrong PIN, a payment that survives activity
 * recreation while its key is derived, and a fetched payment request that is paid and
 * acknowledged.
 */
package com.alrozo.wallet.ui.send;

import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.openWalletHome;
import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.receiveMinedPayment;
import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.row;
import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.showAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.di.application.PaymentState;
import app.start.AppRun;
import app.stubpeer.PeerServer;

import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.MainActivity;
import com.blockchain.android.data.PaymentIntent;
import com.blockchain.explorer.R;
import com.google.android.material.textfield.TextInputLayout;

import org.bitcoinj.core.AbstractBlockChain;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.Block;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.PeerAddress;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.StoredBlock;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionConfidence;
import org.bitcoinj.core.VerificationException;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.utils.MonetaryFormat;
import org.bitcoinj.wallet.Wallet;
import java.math.BigInteger;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Sending coins, from the wallet home's send button as the user does. */
@RunWith(RobolectricTestRunner.class)
public class SendCoinFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The send screen, opened from the wallet home of a wallet paid 0.0125 BTC in a mined block. */
    private static Wallet openSendScreen(MainActivity activity, String pin) {
        AppRun.acceptTerms(activity);
        Wallet wallet = openWalletHome(activity);
        receiveMinedPayment(wallet, 1_250_000);
        // A null pin leaves the wallet unencrypted, so the form needs no PIN; otherwise the wallet
        // is encrypted after the payment has arrived.
        if (pin != null) {
            wallet.encrypt(pin);
        }
        // Pending work runs after the payment and the encryption, before the send button is
        // pressed.
        AppRun.settle();
        activity.findViewById(R.id.btnSendBtc).performClick();
        // The positive button belongs to the send screen, so its presence marks the screen as
        // open.
        assertTrue(AppRun.settle(() -> activity.findViewById(R.id.btnPositive) != null, 500));
        return wallet;
    }

    /** Types the address and amount, taps send, and confirms in the dialog that follows. */
    private static void send(MainActivity activity, String address, String amount) {
        ((TextView) activity.findViewById(R.id.edtAddress)).setText(address);
        ((TextView) activity.findViewById(R.id.send_coins_amount_btc_edittext)).setText(amount);
        confirm(activity);
    }

    /** Taps send and confirms in the dialog that follows. */
    private static void confirm(MainActivity activity) {
        // The latest dialog is noted before the click so the wait can tell when a new one, the
        // confirmation, appears.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btnPositive).performClick();
        // The wait's result is not asserted; whatever dialog is latest afterwards is treated as
        // the confirmation.
        AppRun.settle(() -> ShadowDialog.getLatestDialog() != before, 50);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String someAddress() {
        // A fresh key gives a new native segwit mainnet address, so each call returns a different
        // recipient.
        return Address.fromKey(org.bitcoinj.params.MainNetParams.get(), new ECKey(), Script.ScriptType.P2WPKH).toString();
    }

    @Test
    public void aPaymentIsSignedCommittedAndShownOnTheWalletHome() {
        MainActivity activity = AppRun.start().get();
        Wallet wallet = openSendScreen(activity, null);
        String to = someAddress();

        send(activity, to, "0.005");
        // A committed payment shows up among the wallet's pending transactions; exactly one is
        // expected.
        assertTrue(AppRun.settle(() -> wallet.getPendingTransactions().size() == 1, 500));
        Transaction tx = wallet.getPendingTransactions().iterator().next();
        // The output that pays the recipient must carry exactly 500,000 satoshis, 0.005 BTC; any
        // other output is left out of this check.
        assertEquals(Coin.valueOf(500_000), tx.getOutputs().stream()
                .filter(o -> o.getScriptPubKey().getToAddress(wallet.getParams()).toString().equals(to))
                .findFirst().get().getValue());
        Coin fee = tx.getFee();
        assertTrue(fee.isPositive());
        // 1,250,000 received, less 500,000 sent and less the fee, is the estimated balance, which
        // counts the change.
        assertEquals(Coin.valueOf(1_250_000 - 500_000).subtract(fee), wallet.getBalance(Wallet.BalanceType.ESTIMATED));
        // The wallet's service broadcast it to its peer, the stand-in.
        assertTrue(AppRun.settle(() -> PeerServer.get().transactions().stream()
                .anyMatch(t -> t.getTxId().equals(tx.getTxId())), 500));

        // The peer announces it back, so the screen closes a second later, back on the wallet home;
        // once a block holds the payment, the home shows the lower balance and the outgoing payment.
        assertTrue(AppRun.settle(() -> tx.getConfidence().numBroadcastPeers() > 0, 500));
        // idleFor moves Robolectric's main looper clock forward by one second, so the delayed
        // close runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.nav_bitcoin_wallet, activity.navController.getCurrentDestination().getId());
        mine(wallet, tx);
        MonetaryFormat format = ((BlockchainApplication) activity.getApplication()).getConfig().getBtcFormat();
        // The expected text uses the app's own BTC format, so it matches the home's display
        // exactly.
        String balance = format.format(wallet.getBalance(Wallet.BalanceType.ESTIMATED)).toString();
        assertTrue(AppRun.settle(() -> {
            TextView view = activity.findViewById(R.id.viewBalanceBtc);
            return view != null && balance.equals(view.getText().toString());
        }, 500));
        // The newest transaction on the home's "show all" list is the payment.
        RecyclerView list = showAll(activity).requireView().findViewById(R.id.recyclerView);
        // For this outgoing payment tx.getValue(wallet) is negative, minus 500,000 and the fee,
        // and the newest row must show it in the same format.
        assertEquals(format.format(tx.getValue(wallet)).toString(),
                ((TextView) row(list).findViewById(R.id.transactionValue)).getText().toString());
    }

    /** tx mined in a block on top of the one that paid the wallet (height 1). */
    private static void mine(Wallet wallet, Transaction tx) {
        NetworkParameters params = wallet.getParams();
        // The header builds on the wallet's last seen block, with a zero merkle root, a time 600
        // seconds later, the genesis difficulty, nonce 0 and no transactions; tx is handed to the
        // wallet separately.
        Block header = new Block(params, Block.BLOCK_VERSION_BIP66, wallet.getLastBlockSeenHash(), Sha256Hash.ZERO_HASH,
                wallet.getLastBlockSeenTimeSecs() + 600, params.getGenesisBlock().getDifficultyTarget(), 0, new ArrayList<>());
        // Chain work 2 and height 2 place this block just above the paying block at height 1.
        StoredBlock stored = new StoredBlock(header, BigInteger.valueOf(2), 2);
        try {
            // receiveFromBlock records tx as included in a best-chain block; notifyNewBestBlock
            // then makes this block the wallet's last seen one.
            wallet.receiveFromBlock(tx, stored, AbstractBlockChain.NewBlockType.BEST_CHAIN, 0);
            wallet.notifyNewBestBlock(stored);
        } catch (VerificationException e) {
            // VerificationException is checked, so it is rethrown as an AssertionError to fail the
            // test.
            throw new AssertionError(e);
        }
    }

    /** The wait for a sent payment ends at once when a peer announced it or a block holds it before the wait began. */
    @Test
    public void theWaitForASentPaymentEndsAtOnceWhenAPeerOrABlockAlreadyCountsIt() {
        MainActivity activity = AppRun.start().get();
        NetworkParameters params = openSendScreen(activity, null).getParams();
        // The view model comes from the open send fragment, so awaitTransaction can be called
        // directly on hand-made transactions.
        SendCoinViewModel viewModel = AppRun.find(activity.getSupportFragmentManager(), SendCoinFragment.class).getViewModel();

        Transaction announced = new Transaction(params);
        announced.addOutput(Coin.valueOf(1_000), new ECKey());
        // Marking the transaction as broadcast by one loopback peer gives it a broadcast peer
        // before the wait starts.
        announced.getConfidence().markBroadcastBy(new PeerAddress(params, InetAddress.getLoopbackAddress(), params.getPort()));
        assertTrue(viewModel.awaitTransaction(announced).isDone());

        Transaction mined = new Transaction(params);
        mined.addOutput(Coin.valueOf(1_000), new ECKey());
        // BUILDING confidence is what a transaction held in a block has.
        mined.getConfidence().setConfidenceType(TransactionConfidence.ConfidenceType.BUILDING);
        assertTrue(viewModel.awaitTransaction(mined).isDone());

        Transaction unseen = new Transaction(params);
        unseen.addOutput(Coin.valueOf(1_000), new ECKey());
        // With neither a peer nor a block counting it, the returned future must still be pending.
        assertFalse(viewModel.awaitTransaction(unseen).isDone());
    }

    @Test
    public void anInvalidAddressTooMuchMoneyAndAWrongPinAreRefused() {
        MainActivity activity = AppRun.start().get();
        Wallet wallet = openSendScreen(activity, "1234");
        TextView hint = activity.findViewById(R.id.hintView);
        // The dialog noted here lets the test show that the bad address opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();

        ((TextView) activity.findViewById(R.id.edtAddress)).setText("1NotAnAddress");
        ((TextView) activity.findViewById(R.id.send_coins_amount_btc_edittext)).setText("0.005");
        activity.findViewById(R.id.btnPositive).performClick();
        AppRun.settle();
        // The invalid address is refused on the form itself: the hint shows the address error, and
        // no confirmation dialog opens.
        assertEquals(activity.getString(R.string.send_coins_fragment_receiving_address_error), hint.getText().toString());
        assertEquals(before, ShadowDialog.getLatestDialog());

        // More than the wallet holds.
        ((TextView) activity.findViewById(R.id.privateKeyPasswordView)).setText("1234");
        // 1 BTC is more than the 0.0125 the wallet holds, so the insufficient-money dialog is
        // expected instead of a payment.
        send(activity, someAddress(), "1");
        assertTrue(AppRun.settle(() -> {
            View title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
            return title != null && ((TextView) title).getText().toString()
                    .equals(activity.getString(R.string.send_coins_fragment_insufficient_money_title));
        }, 500));
        // The dismissal clears the insufficient-money dialog, so the next send's confirmation
        // becomes the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // A wrong PIN, then the right one.
        ((TextView) activity.findViewById(R.id.privateKeyPasswordView)).setText("9999");
        send(activity, someAddress(), "0.005");
        TextInputLayout pinView = activity.findViewById(R.id.pinView);
        // 9999 does not decrypt the keys, so the PIN field shows the bad-password error and
        // nothing is committed.
        assertTrue(AppRun.settle(() -> pinView.getError() != null, 500));
        assertEquals(activity.getString(R.string.private_key_bad_password), pinView.getError().toString());
        assertTrue(wallet.getPendingTransactions().isEmpty());

        ((TextView) activity.findViewById(R.id.privateKeyPasswordView)).setText("1234");
        send(activity, someAddress(), "0.005");
        assertTrue(AppRun.settle(() -> wallet.getPendingTransactions().size() == 1, 500));
        // A non-null fee shows the committed transaction was completed with its inputs known.
        assertNotNull(wallet.getPendingTransactions().iterator().next().getFee());
    }

    @Test
    public void aPaymentConfirmedWithThePinIsSentWhenTheScreenTurnsWhileItsKeyIsDerived() {
        // The controller is kept so the activity can be recreated; controller.get() then returns
        // the new instance.
        ActivityController<MainActivity> controller = AppRun.start();
        Wallet wallet = openSendScreen(controller.get(), "1234");
        ((TextView) controller.get().findViewById(R.id.privateKeyPasswordView)).setText("1234");
        send(controller.get(), someAddress(), "0.005");
        SendCoinViewModel viewModel = AppRun.find(controller.get().getSupportFragmentManager(), SendCoinFragment.class).getViewModel();
        // The short wait catches the view model while it is still DECRYPTING, before the key from
        // the PIN is ready.
        assertTrue(AppRun.settle(() -> viewModel.getState() == PaymentState.DECRYPTING, 50));
        // The payment must still reach the wallet after the activity is recreated in the middle of
        // the key derivation.
        controller.recreate();
        assertTrue(AppRun.settle(() -> wallet.getPendingTransactions().size() == 1, 500));
    }

    @Test
    public void aScannedPaymentRequestIsFetchedPaidAndAcknowledged() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = openWalletHome(activity);
        receiveMinedPayment(wallet, 1_250_000);
        String to = someAddress();
        // The recipient's output script is used to match both the requested output and the output
        // of the paid transaction.
        byte[] script = ScriptBuilder.createOutputScript(Address.fromString(wallet.getParams(), to)).getProgram();
        // A scanned bitcoin: URI of 0.003 BTC whose "r" names the merchant's payment request, handed
        // over as the scanner does.
        PaymentIntent scanned = new PaymentIntent(PaymentIntent.Standard.BIP21, null,
                new PaymentIntent.Output[] {new PaymentIntent.Output(Coin.valueOf(300_000), script)}, null, null, null,
                "https://pay.example.com/r?address=" + to + "&amount=300000", null);
        // The send screen takes the intent from its payment_intent argument, the same key the
        // scanner test reads back after a scan.
        Bundle args = new Bundle();
        args.putSerializable("payment_intent", scanned);
        activity.navController.navigate(R.id.nav_send_coin, args);

        // The fetched request matches the scanned one: its payment is shown, ready to send.
        assertTrue(AppRun.settle(() -> {
            SendCoinFragment fragment = AppRun.find(activity.getSupportFragmentManager(), SendCoinFragment.class);
            // The standard turns from BIP21 to BIP70 once the request named by the URI has been
            // fetched, and the send button must also be enabled.
            return fragment != null && fragment.getViewModel().paymentIntent.standard == PaymentIntent.Standard.BIP70
                    && activity.findViewById(R.id.btnPositive).isEnabled();
        }, 500));
        // The address field must show the recipient of the fetched request.
        assertEquals(to, ((TextView) activity.findViewById(R.id.edtAddress)).getText().toString());

        confirm(activity);
        // Paid, and the payment message sent back to the merchant, who acknowledges it.
        assertTrue(AppRun.settle(() -> ((TextView) activity.findViewById(R.id.directPaymentMessageView)).getText().toString()
                .equals(activity.getString(R.string.send_coins_fragment_direct_payment_ack)), 500));
        // The paid transaction must contain an output of 300,000 satoshis to the same script.
        Transaction tx = wallet.getPendingTransactions().iterator().next();
        assertTrue(tx.getOutputs().stream().anyMatch(o -> o.getValue().equals(Coin.valueOf(300_000))
                && Arrays.equals(o.getScriptBytes(), script)));
    }
}
