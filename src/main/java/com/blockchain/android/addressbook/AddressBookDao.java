package com.blockchain.android.addressbook;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;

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

    /**
     * The entries whose address is not one of excluded, ordered by label, again after each change.
     */
    LiveData<List<AddressBookEntry>> named(Set<String> excluded);

    /**
     * The entry of the address, null when it is not in the address book.
     */
    AddressBookEntry findByAddress(String address);

    /**
     * Stores the entry, replacing the label of an address already in the book.
     */
    void insertOrUpdate(AddressBookEntry entry);

    /**
     * Removes the entry of the address, if there is one.
     */
    void delete(String address);
}
