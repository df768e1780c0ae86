package com.blockchain.android.addressbook;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row of the address book: an address and the label the user gave it.
 */
public final class AddressBookEntry {
    public final String address;
    public final String label;

    public AddressBookEntry(String address, String label) {
        this.address = address;
        this.label = label;
    }

    /**
     * The entries keyed by their address; null when the list is not loaded yet.
     */
    public static Map<String, AddressBookEntry> toMap(List<AddressBookEntry> entries) {
        if (entries == null) {
            return null;
        }
        Map<String, AddressBookEntry> map = new HashMap<>(entries.size());
        for (AddressBookEntry entry : entries) {
            map.put(entry.address, entry);
        }
        return map;
    }
}
