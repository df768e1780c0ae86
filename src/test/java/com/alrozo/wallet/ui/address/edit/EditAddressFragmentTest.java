package com.alrozo.wallet.ui.address.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.start.AppRun;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;
import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.MainActivity;
import com.blockchain.android.addressbook.AddressBookDatabase;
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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The address book entry of a transaction's address, edited from the transaction list's "edit
 * address" item: the label saved in the sheet is stored and shown in place of the address.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAddressFragmentTest {

    private MainActivity activity;
    private String labelled;

    @After
    public void tearDown() {
        // The address book is one database per process: the entry saved here is removed again.
        if (labelled != null) {
            AddressBookDatabase.getDatabase(activity).addressBookDao().delete(labelled);
        }
        AppRun.stop();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static View row(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.transactionValue) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aLabelSavedForAnAddressIsShownForItsTransaction() {
        activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        // The wallet home loads the wallet.
        activity.navController.navigate(R.id.nav_bitcoin_wallet);
        BlockchainApplication application = (BlockchainApplication) activity.getApplication();
        assertTrue(AppRun.settle(() -> application.getWallet() != null
                && activity.findViewById(R.id.btnShowAll) != null, 500));
        Wallet wallet = application.getWallet();
        NetworkParameters params = wallet.getParams();
        Address address = wallet.currentReceiveAddress();
        Transaction tx = new Transaction(params);
        tx.addInput(new TransactionInput(params, tx, new byte[0],
                new TransactionOutPoint(params, 0, Sha256Hash.of("funding".getBytes()))));
        tx.addOutput(Coin.valueOf(50_000), address);
        // ... mined in a block on top of the genesis block: the list shows transactions that
        // appear in a block.
        Block genesis = params.getGenesisBlock();
        Block header = new Block(params, Block.BLOCK_VERSION_BIP66, genesis.getHash(), Sha256Hash.ZERO_HASH,
                genesis.getTimeSeconds() + 600, genesis.getDifficultyTarget(), 0, new ArrayList<>());
        StoredBlock stored = new StoredBlock(header, BigInteger.ONE, 1);
        try {
            wallet.receiveFromBlock(tx, stored, AbstractBlockChain.NewBlockType.BEST_CHAIN, 0);
            wallet.notifyNewBestBlock(stored);
        } catch (VerificationException e) {
            throw new AssertionError(e);
        }

        AppRun.settle();
        activity.findViewById(R.id.btnShowAll).performClick();
        assertTrue(AppRun.settle(() -> {
            TransactionWalletFragment list = find(activity.getSupportFragmentManager(), TransactionWalletFragment.class);
            return list != null && list.getView() != null
                    && row((RecyclerView) list.requireView().findViewById(R.id.recyclerView)) != null;
        }, 500));
        TransactionWalletFragment list = find(activity.getSupportFragmentManager(), TransactionWalletFragment.class);

        // The row's context menu item "edit address", as the menu hands it to the list.
        assertTrue(list.onItemSelected(new RoboMenuItem(R.id.wallet_transactions_context_edit_address), tx.getTxId()));
        assertTrue(AppRun.settle(() -> {
            EditAddressFragment sheet = find(activity.getSupportFragmentManager(), EditAddressFragment.class);
            return sheet != null && sheet.getView() != null;
        }, 500));
        EditAddressFragment sheet = find(activity.getSupportFragmentManager(), EditAddressFragment.class);
        View form = sheet.requireView();
        // A receive address not in the book yet: the sheet offers to add it.
        assertEquals(activity.getString(R.string.edit_address_book_entry_dialog_title_add_receive),
                ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(address.toString(),
                ((TextView) form.findViewById(R.id.edtAddress)).getText().toString().replaceAll("\\s", ""));

        labelled = address.toString();
        ((TextView) form.findViewById(R.id.edtLabel)).setText("  Savings  ");
        form.findViewById(R.id.btnPositive).performClick();

        assertEquals("Savings",
                AddressBookDatabase.getDatabase(activity).addressBookDao().resolveLabel(address.toString()));
        assertTrue(AppRun.settle(() -> {
            View item = row((RecyclerView) list.requireView().findViewById(R.id.recyclerView));
            return item != null
                    && "Savings".equals(((TextView) item.findViewById(R.id.transactionAddress)).getText().toString());
        }, 500));
    }
}
