package com.blockchain.android.addressbook;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data Access Object for the address_book table.
 */
public interface AddressBookDao {
    /**
     * The label of the address, null when it is not in the address book.
     */
    String resolveLabel(String address);

    /**
     * All entries ordered by label, again after each change.
     */
    LiveData<List<AddressBookEntry>> observeAll();
}
