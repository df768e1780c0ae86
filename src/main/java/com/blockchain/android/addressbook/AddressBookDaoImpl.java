/*
 * Runs the address book's SQL against the Room database it is given. Each one-shot read binds its
 * address, queries through DBUtil and, in a finally block, closes the cursor and releases the
 * pooled statement. Each write compiles a statement and runs it inside a database transaction,
 * which is ended and the statement closed whatever happens. The two list queries share observe,
 * which hands its statement to the invalidation tracker so the query runs again whenever
 * address_book changes. Rows become AddressBookEntry objects built from the address column and the
 * nullable label column.
 */
package com.blockchain.android.addressbook;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The address_book DAO over AddressBookDatabase.
 */
public final class AddressBookDaoImpl implements AddressBookDao {
    public final RoomDatabase database;

    public AddressBookDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public String resolveLabel(final String address) {
        final String _sql = "SELECT label FROM address_book WHERE address = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (address == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, address);
        }
        // Room's guard against running a blocking query inside a transaction held by a suspending
        // coroutine.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // A missing address and an entry with no label both give null, so a caller cannot tell
            // them apart from this result.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AddressBookEntry findByAddress(final String address) {
        final String _sql = "SELECT * FROM address_book WHERE address = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (address == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, address);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The address is the table's primary key, so at most one row can match, and no row
            // means the address is not in the book.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // SELECT * gives no fixed column order, so both columns are found by name.
            final int _indexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            return new AddressBookEntry(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "address")),
                    _cursor.isNull(_indexOfLabel) ? null : _cursor.getString(_indexOfLabel));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertOrUpdate(final AddressBookEntry entry) {
        // INSERT OR REPLACE removes any row with the same address and writes this one, so an
        // existing label is overwritten, with null too.
        final SupportSQLiteStatement _stmt =
                database.compileStatement("INSERT OR REPLACE INTO `address_book` (`address`,`label`) VALUES (?,?)");
        _stmt.bindString(1, entry.address);
        if (entry.label == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, entry.label);
        }
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful makes endTransaction commit; if executeInsert throws, that call
        // is skipped and the insert is rolled back.
        database.beginTransaction();
        try {
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    @Override
    public void delete(final String address) {
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM address_book WHERE address = ?");
        if (address == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, address);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deleting an address that is not in the book changes no row and is no error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    /**
     * A failure to close is swallowed; by then the write has already been committed or rolled
     * back.
     */
    private static void closeStatement(final SupportSQLiteStatement _stmt) {
        try {
            _stmt.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public LiveData<List<AddressBookEntry>> observeAll() {
        final String _sql = "SELECT * FROM address_book ORDER BY label COLLATE LOCALIZED ASC";
        return observe(RoomSQLiteQuery.acquire(_sql, 0));
    }

    @Override
    public LiveData<List<AddressBookEntry>> named(final Set<String> excluded) {
        // One placeholder is added per excluded address: two addresses give NOT IN (?,?), bound to
        // arguments 1 and 2 in the set's iteration order.
        final StringBuilder _sql = new StringBuilder("SELECT * FROM address_book WHERE address NOT IN (");
        for (int i = 0; i < excluded.size(); i++) {
            _sql.append(i == 0 ? "?" : ",?");
        }
        _sql.append(") ORDER BY label COLLATE LOCALIZED ASC");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), excluded.size());
        int _argIndex = 1;
        for (String address : excluded) {
            _statement.bindString(_argIndex++, address);
        }
        return observe(_statement);
    }

    private LiveData<List<AddressBookEntry>> observe(final RoomSQLiteQuery _statement) {
        // The false argument marks the query as not needing a transaction; while observed, the
        // LiveData reruns the callable after each invalidation of address_book.
        return database.getInvalidationTracker().createLiveData(new String[]{"address_book"}, false, new Callable<List<AddressBookEntry>>() {
            @Override
            public List<AddressBookEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _indexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _indexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    // The list is sized up front from the cursor's row count.
                    final List<AddressBookEntry> _result = new ArrayList<AddressBookEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new AddressBookEntry(_cursor.getString(_indexOfAddress),
                                _cursor.isNull(_indexOfLabel) ? null : _cursor.getString(_indexOfLabel)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every rerun reuses the one statement, so it goes back to the pool only when the
                // callable is finalized.
                _statement.release();
            }
        });
    }
}
