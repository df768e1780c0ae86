package com.blockchain.android.addressbook;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation holding the one table address_book. The CREATE statement, the
 * expected layout in onValidateSchema, the drop and delete statements and the invalidation
 * tracker's table list all name it; a change in one place must be made in all of them.
 */
public final class AddressBookDatabase_Impl extends AddressBookDatabase {

    /**
     * Volatile so the unlocked null check in addressBookDao sees either null or a fully constructed
     * DAO.
     */
    public volatile AddressBookDao addressBookDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. A change to the table or a column needs this number raised
        // and a matching migration, or an existing install fails schema validation on open.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `address_book` (`address` TEXT NOT NULL, `label` TEXT, PRIMARY KEY(`address`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash must equal the first one passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c0a6b8f1e2d4c5b9a7e6f1d2c3b4a59')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `address_book`");
                if (AddressBookDatabase_Impl.this.mCallbacks != null) {
                    int _size = AddressBookDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AddressBookDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AddressBookDatabase_Impl.this.mCallbacks != null) {
                    int _size = AddressBookDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AddressBookDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run.
                AddressBookDatabase_Impl.this.mDatabase = _db;
                AddressBookDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AddressBookDatabase_Impl.this.mCallbacks != null) {
                    int _size = AddressBookDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AddressBookDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one found on disk.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Arguments: name, SQL type, not-null, position in the primary key (0 = not part
                // of it), default value, where the column was declared.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
                _columns.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, 1));
                _columns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                final TableInfo _info = new TableInfo("address_book", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "address_book");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "address_book(com.blockchain.android.addressbook.AddressBookEntry).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },
                "3c0a6b8f1e2d4c5b9a7e6f1d2c3b4a59", "3c0a6b8f1e2d4c5b9a7e6f1d2c3b4a59");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No full-text shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "address_book");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `address_book`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AddressBookDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Lazy, double-checked creation of the one DAO.
     */
    @Override
    public AddressBookDao addressBookDao() {
        if (addressBookDao != null) {
            return addressBookDao;
        } else {
            synchronized(this) {
                if(addressBookDao == null) {
                    addressBookDao = new AddressBookDaoImpl(this);
                }
                return addressBookDao;
            }
        }
    }
}
