package com.alrozo.wallet.ui.address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.sendaddress.ui.AddressListFragment;
import app.start.AppRun;
import app.ui.address.book.WalletAddressesFragment;

import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.android.addressbook.AddressBookDao;
import com.blockchain.android.addressbook.AddressBookDatabase;
import com.blockchain.android.addressbook.AddressBookEntry;
import com.blockchain.explorer.R;
import com.google.android.material.tabs.TabLayout;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.wallet.Wallet;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The address book (app://wallet/address): the wallet's own receiving addresses on the first page,
 * the saved addresses of others on the second, each with its label.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressWalletFragmentTest {

    private MainActivity activity;
    private final List<String> labelled = new ArrayList<>();

    @After
    public void tearDown() {
        // The address book is one database per process: the entries saved here are removed again.
        for (String address : labelled) {
            AddressBookDatabase.getDatabase(activity).addressBookDao().delete(address);
        }
        AppRun.stop();
    }

    /** The visible texts of a page, without white space (addresses show in groups on lines). */
    private static List<String> texts(Fragment page) {
        List<String> texts = new ArrayList<>();
        if (page != null && page.getView() != null) {
            for (String text : AppRun.texts(page.requireView())) {
                texts.add(text.replaceAll("\\s", ""));
            }
        }
        return texts;
    }

    private void label(AddressBookDao dao, Address address, String label) {
        labelled.add(address.toString());
        dao.insertOrUpdate(new AddressBookEntry(address.toString(), label));
    }

    @Test
    public void theIssuedAddressesAndTheSavedAddressShowOnTheirPages() {
        activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);
        Address first = wallet.currentReceiveAddress();
        Address second = wallet.freshReceiveAddress();
        Address payee = LegacyAddress.fromKey(wallet.getParams(), new ECKey());
        AddressBookDao dao = AddressBookDatabase.getDatabase(activity).addressBookDao();
        label(dao, second, "Savings");
        label(dao, payee, "Alice");

        activity.navController.navigate(Uri.parse("app://wallet/address"));
        assertTrue(AppRun.settle(() -> texts(AppRun.find(activity.getSupportFragmentManager(), WalletAddressesFragment.class))
                .containsAll(List.of(first.toString(), second.toString(), "Savings")), 500));

        // The second tab: the saved address of another, and none of the wallet's own.
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(AppRun.settle(() -> texts(AppRun.find(activity.getSupportFragmentManager(), AddressListFragment.class))
                .containsAll(List.of(payee.toString(), "Alice")), 500));
        assertFalse(texts(AppRun.find(activity.getSupportFragmentManager(), AddressListFragment.class)).contains("Savings"));
    }
}
