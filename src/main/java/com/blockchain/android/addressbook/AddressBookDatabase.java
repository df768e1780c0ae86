/*
 * Builds the address book's Room database lazily on first request and hands every later caller the
 * same instance; the double check on the volatile field lets only one thread build it, and queries
 * may run on the main thread.
 */
package com.blockchain.android.addressbook;

import android.content.Context;

import androidx.room.Room;

/**
 * Room database of the address book (table address_book), one instance per process.
 */
public abstract class AddressBookDatabase extends m1.a0.m {
    private static volatile AddressBookDatabase instance;

    public abstract AddressBookDao addressBookDao();

    public static AddressBookDatabase getDatabase(Context context) {
        AddressBookDatabase database = instance;
        if (database == null) {
            synchronized (AddressBookDatabase.class) {
                // Read again under the lock, since another thread may have built and stored the
                // database after the first check.
                database = instance;
                if (database == null) {
                    database = Room.databaseBuilder(context.getApplicationContext(),
                            AddressBookDatabase.class, "address_book")
                            .allowMainThreadQueries()
                            .build();
                    instance = database;
                }
            }
        }
        return database;
    }
}
