/*
 * Tests the wallet's transaction list and provides helpers that other tests share. openWalletHome
 * navigates to the wallet and waits for its loaded Wallet. receiveMinedPayment credits that wallet
 * through a block built on top of genesis. showAll opens the list and waits for a transaction row,
 * and row finds that row. Tests call them in that order after AppRun.start and acceptTerms, every
 * wait polls through AppRun.settle, and tearDown stops AppRun after each test.
 */
package com.alrozo.wallet.ui.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.start.AppRun;
import app.wallet.ui.transactions.adapter.list.items.TransactionItem;

import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.MainActivity;
import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.blockchain.explorer.R;

import org.bitcoinj.core.AbstractBlockChain;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.Block;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.StoredBlock;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.VerificationException;
import org.bitcoinj.wallet.Wallet;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;

/** The wallet's transaction list, opened from the home's "show all" as the user does. */
@RunWith(RobolectricTestRunner.class)
public class TransactionWalletFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The first row of the list that shows a transaction. */
    public static View row(RecyclerView list) {
        // Scans only the children currently attached to the RecyclerView. Rows without a
        // transactionValue view are skipped, and null means that no attached row shows a
        // transaction.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.transactionValue) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A payment of satoshis to the wallet's receive address, mined in a block on top of the genesis
     * block.
     */
    public static Transaction receiveMinedPayment(Wallet wallet, long satoshis) {
        // The transaction spends output 0 of a hash taken over the bytes of "funding", with an
        // empty script, so it has an input to carry.
        NetworkParameters params = wallet.getParams();
        Transaction tx = new Transaction(params);
        tx.addInput(new TransactionInput(params, tx, new byte[0],
                new TransactionOutPoint(params, 0, Sha256Hash.of("funding".getBytes()))));
        // The single output pays the given satoshis to currentReceiveAddress. For 25,000,000 that
        // is 0.25 BTC.
        tx.addOutput(Coin.valueOf(satoshis), wallet.currentReceiveAddress());
        Block genesis = params.getGenesisBlock();
        // The header's fields are: previous hash set to genesis, a zero merkle root, a time 600
        // seconds after genesis, genesis's difficulty target, nonce 0 and an empty transaction
        // list. It is stored at height 1 with chain work of one.
        Block header = new Block(params, Block.BLOCK_VERSION_BIP66, genesis.getHash(), Sha256Hash.ZERO_HASH,
                genesis.getTimeSeconds() + 600, genesis.getDifficultyTarget(), 0, new ArrayList<>());
        StoredBlock stored = new StoredBlock(header, BigInteger.ONE, 1);
        try {
            // receiveFromBlock records the transaction in the best chain at relative offset 0.
            // notifyNewBestBlock then advances the wallet to that block.
            wallet.receiveFromBlock(tx, stored, AbstractBlockChain.NewBlockType.BEST_CHAIN, 0);
            wallet.notifyNewBestBlock(stored);
        } catch (VerificationException e) {
            // The checked VerificationException becomes an AssertionError, so callers need no
            // throws clause and the test fails right here.
            throw new AssertionError(e);
        }
        return tx;
    }

    /** The wallet home, opened once its wallet is loaded, and that wallet. */
    public static Wallet openWalletHome(MainActivity activity) {
        // The wait ends once the application holds a wallet and the home has inflated its show-all
        // button, or fails after 500.
        activity.navController.navigate(R.id.nav_bitcoin_wallet);
        BlockchainApplication application = (BlockchainApplication) activity.getApplication();
        assertTrue(AppRun.settle(() -> application.getWallet() != null
                && activity.findViewById(R.id.btnShowAll) != null, 500));
        return application.getWallet();
    }

    /** The home's "show all", once the list it opens shows a transaction row. */
    public static TransactionWalletFragment showAll(MainActivity activity) {
        // The first settle lets pending work run before the click. The lookup then repeats until
        // TransactionWalletFragment has a view whose list holds a transaction row.
        AppRun.settle();
        activity.findViewById(R.id.btnShowAll).performClick();
        assertTrue(AppRun.settle(() -> {
            TransactionWalletFragment fragment = AppRun.find(activity.getSupportFragmentManager(), TransactionWalletFragment.class);
            return fragment != null && fragment.getView() != null
                    && row((RecyclerView) fragment.requireView().findViewById(R.id.recyclerView)) != null;
        }, 500));
        // The fragment is looked up again here because the polling lambda can only hand a boolean
        // back to settle.
        return AppRun.find(activity.getSupportFragmentManager(), TransactionWalletFragment.class);
    }

    @Test
    public void anIncomingPaymentIsListedWithItsAmountAndAddress() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = openWalletHome(activity);
        Address address = wallet.currentReceiveAddress();
        // A payment of 0.25 BTC to the receive address, mined in a block.
        receiveMinedPayment(wallet, 25_000_000);

        TransactionWalletFragment fragment = showAll(activity);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        View item = row(list);
        // 25,000,000 satoshis shows as "0.25", and the address column must match the receive
        // address read before the payment.
        assertEquals("0.25", ((TextView) item.findViewById(R.id.transactionValue)).getText().toString());
        assertEquals(address.toString(), ((TextView) item.findViewById(R.id.transactionAddress)).getText().toString());
    }

    @Test
    public void comingBackToTheListKeepsOneAdsRowBeforeTheTransactions() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        receiveMinedPayment(openWalletHome(activity), 25_000_000);
        TransactionWalletFragment fragment = showAll(activity);

        // The user opens the address book from here and comes back.
        activity.navController.navigate(R.id.nav_address_wallet);
        AppRun.settle();
        activity.navController.popBackStack();
        // popBackStack brings back the same fragment instance, so the wait is for its view to be
        // recreated, and the checks below read that instance.
        assertTrue(AppRun.settle(() -> fragment.getView() != null, 200));
        // Exactly two entries, with fragment.adapter at index 0, show that coming back did not add
        // another entry.
        assertEquals(2, fragment.concatAdapter.d.e.size());
        assertEquals(fragment.adapter, fragment.concatAdapter.d.e.get(0));
    }

    @Test
    public void theAllFilterOfTheWalletHomeKeepsEveryTransaction() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = openWalletHome(activity);
        receiveMinedPayment(wallet, 25_000_000);
        BitcoinWalletFragment home = AppRun.find(activity.getSupportFragmentManager(), BitcoinWalletFragment.class);

        // The filter item goes straight to the home's menu handler. The view model's live list is
        // then polled until it holds a TransactionItem, so the mined payment is still present
        // under the All filter.
        home.onMenuItemClick(new RoboMenuItem(R.id.wallet_transactions_options_filter_all));
        assertTrue(AppRun.settle(() -> {
            List<?> items = home.getWalletTransactionsViewModel().transactionsLive.getValue();
            return items != null && items.stream().anyMatch(item -> item instanceof TransactionItem);
        }, 200));
    }
}
