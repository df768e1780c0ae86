package com.alrozo.wallet.ui.address.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.start.AppRun;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;
import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.android.addressbook.AddressBookDatabase;
import com.blockchain.explorer.R;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.wallet.Wallet;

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

    @Test
    public void aLabelSavedForAnAddressIsShownForItsTransaction() {
        activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);
        Address address = wallet.currentReceiveAddress();
        // A payment to the receive address, mined in a block, then the list that shows it.
        Transaction tx = TransactionWalletFragmentTest.receiveMinedPayment(wallet, 50_000);
        TransactionWalletFragment list = TransactionWalletFragmentTest.showAll(activity);

        // The row's context menu item "edit address", as the menu hands it to the list.
        assertTrue(list.onItemSelected(new RoboMenuItem(R.id.wallet_transactions_context_edit_address), tx.getTxId()));
        assertTrue(AppRun.settle(() -> {
            EditAddressFragment sheet = AppRun.find(activity.getSupportFragmentManager(), EditAddressFragment.class);
            return sheet != null && sheet.getView() != null;
        }, 500));
        EditAddressFragment sheet = AppRun.find(activity.getSupportFragmentManager(), EditAddressFragment.class);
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
            View item = TransactionWalletFragmentTest.row((RecyclerView) list.requireView().findViewById(R.id.recyclerView));
            return item != null
                    && "Savings".equals(((TextView) item.findViewById(R.id.transactionAddress)).getText().toString());
        }, 500));
    }
}
