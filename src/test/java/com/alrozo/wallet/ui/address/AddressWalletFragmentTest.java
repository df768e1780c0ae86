package com.alrozo.wallet.ui.address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.sendaddress.ui.AddressListFragment;
import app.start.AppRun;
import app.ui.address.book.WalletAddressesFragment;

import com.alrozo.wallet.ui.address.edit.EditAddressFragment;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The address book (app://wallet/address): the wallet's own receiving addresses on the first page,
 * the saved addresses of others on the second, each with its label.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressWalletFragmentTest {

    private MainActivity activity;
    private Address first;
    private Address second;
    private Address payee;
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

    /** The row that shows address in list, null when none does. */
    private static View row(RecyclerView list, Address address) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.address_book_row_address);
            if (text != null && text.getText().toString().replaceAll("\\s", "").equals(address.toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row of address on page, then the item of the context bar that the row shows. */
    private static void act(Fragment page, Address address, int item) {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        row(list, address).performClick();
        assertTrue(AppRun.settle(() -> row(list, address) != null
                && row(list, address).findViewById(R.id.address_book_row_context_bar).isShown(), 200));
        Toolbar bar = row(list, address).findViewById(R.id.address_book_row_context_bar);
        assertTrue(bar.getMenu().performIdentifierAction(item, 0));
        AppRun.settle();
    }

    /**
     * From the start: two receiving addresses issued (the second labelled "Savings") and the
     * address of another saved as "Alice", then the address book from its link.
     */
    private void openAddressBook() {
        activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);
        first = wallet.currentReceiveAddress();
        second = wallet.freshReceiveAddress();
        payee = LegacyAddress.fromKey(wallet.getParams(), new ECKey());
        AddressBookDao dao = AddressBookDatabase.getDatabase(activity).addressBookDao();
        label(dao, second, "Savings");
        label(dao, payee, "Alice");

        activity = AppRun.open("app://wallet/address").get();
        assertTrue(AppRun.settle(() -> texts(AppRun.find(activity.getSupportFragmentManager(), WalletAddressesFragment.class))
                .containsAll(List.of(first.toString(), second.toString(), "Savings")), 500));
    }

    /** The sending page, from its tab, once it shows the saved address. */
    private AddressListFragment sendingPage() {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(AppRun.settle(() -> texts(AppRun.find(activity.getSupportFragmentManager(), AddressListFragment.class))
                .containsAll(List.of(payee.toString(), "Alice")), 500));
        return AppRun.find(activity.getSupportFragmentManager(), AddressListFragment.class);
    }

    @Test
    public void theIssuedAddressesAndTheSavedAddressShowOnTheirPages() {
        openAddressBook();
        // The sending page holds the saved address of another, and none of the wallet's own.
        assertFalse(texts(sendingPage()).contains("Savings"));
    }

    @Test
    public void anAddressShowsItsQrCodeOpensItsLabelAndASavedOneIsRemoved() {
        openAddressBook();
        WalletAddressesFragment own = AppRun.find(activity.getSupportFragmentManager(), WalletAddressesFragment.class);
        act(own, first, R.id.wallet_addresses_context_show_qr);
        // The QR code's dialog, among those shown (the wallet home's safety note may show after it).
        Dialog qr = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.bitmap_dialog_image) != null).findFirst().get();
        assertNotNull(((ImageView) qr.findViewById(R.id.bitmap_dialog_image)).getDrawable());
        qr.dismiss();

        act(own, second, R.id.wallet_addresses_context_edit);
        assertTrue(AppRun.settle(() -> {
            EditAddressFragment sheet = AppRun.find(activity.getSupportFragmentManager(), EditAddressFragment.class);
            return sheet != null && sheet.getView() != null
                    && "Savings".equals(((TextView) sheet.requireView().findViewById(R.id.edtLabel)).getText().toString());
        }, 200));
        AppRun.find(activity.getSupportFragmentManager(), EditAddressFragment.class).dismiss();
        AppRun.settle();

        AddressListFragment sending = sendingPage();
        act(sending, payee, R.id.sending_addresses_context_remove);
        assertTrue(AppRun.settle(() -> !texts(sending).contains(payee.toString()), 200));
        assertNull(AddressBookDatabase.getDatabase(activity).addressBookDao().resolveLabel(payee.toString()));
    }
}
