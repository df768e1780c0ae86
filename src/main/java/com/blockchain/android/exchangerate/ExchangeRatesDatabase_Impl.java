package com.blockchain.android.exchangerate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.exchangerate.ExchangeRateStore;
import app.exchangerate.ExchangeRateStoreImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation holding the one table exchange_rates. The CREATE statements, the
 * expected layout in onValidateSchema, the drop and delete statements and the invalidation
 * tracker's table list all name it; a change in one place must be made in all of them.
 */
public final class ExchangeRatesDatabase_Impl extends ExchangeRatesDatabase {

    /**
     * Volatile so the unlocked null check in rateStore sees either null or a fully constructed DAO.
     */
    public volatile ExchangeRateStore exchangeRateStore;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. A change to the table, a column or the index needs this number raised
        // and a matching migration, or an existing install fails schema validation on open.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // timestamp holds the Date as milliseconds since the epoch; rate is the coin
                // amount and precision the fiat amount of the rate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exchange_rates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency` TEXT, `symbol` TEXT, `timestamp` INTEGER, `rate` INTEGER NOT NULL, `precision` INTEGER NOT NULL)");
                // One row per currency code: a newer rate for the same symbol replaces the older
                // one, and findRate looks rows up by it.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exchange_rates_symbol` ON `exchange_rates` (`symbol`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash must equal the first one passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54a9f29f56b92cdbcfe2b01b9b71896c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `exchange_rates`");
                if (ExchangeRatesDatabase_Impl.this.mCallbacks != null) {
                    int _size = ExchangeRatesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ExchangeRatesDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ExchangeRatesDatabase_Impl.this.mCallbacks != null) {
                    int _size = ExchangeRatesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ExchangeRatesDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run.
                ExchangeRatesDatabase_Impl.this.mDatabase = _db;
                ExchangeRatesDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ExchangeRatesDatabase_Impl.this.mCallbacks != null) {
                    int _size = ExchangeRatesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ExchangeRatesDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
                final HashMap<String, TableInfo.Column> _columnsExchangeRates = new HashMap<String, TableInfo.Column>(6);
                _columnsExchangeRates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsExchangeRates.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsExchangeRates.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, 1));
                _columnsExchangeRates.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                _columnsExchangeRates.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, 1));
                _columnsExchangeRates.put("precision", new TableInfo.Column("precision", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExchangeRates = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExchangeRates = new HashSet<TableInfo.Index>(1);
                _indicesExchangeRates.add(new TableInfo.Index("index_exchange_rates_symbol", true, Arrays.asList("symbol")));
                final TableInfo _infoExchangeRates = new TableInfo("exchange_rates", _columnsExchangeRates, _foreignKeysExchangeRates, _indicesExchangeRates);
                final TableInfo _existingExchangeRates = TableInfo.read(_db, "exchange_rates");
                if (!_infoExchangeRates.equals(_existingExchangeRates)) {
                    return new RoomOpenHelper.ValidationResult(false, "exchange_rates(app.exchangerate.ExchangeRate).\n"
                            + " Expected:\n" + _infoExchangeRates + "\n"
                            + " Found:\n" + _existingExchangeRates);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },
                "54a9f29f56b92cdbcfe2b01b9b71896c", "54a9f29f56b92cdbcfe2b01b9b71896c");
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
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exchange_rates");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `exchange_rates`");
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
        // The DAO converts the timestamp itself, so it needs no converter class.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ExchangeRateStore.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Lazy, double-checked creation of the one DAO.
     */
    @Override
    public ExchangeRateStore rateStore() {
        if (exchangeRateStore != null) {
            return exchangeRateStore;
        } else {
            synchronized(this) {
                if(exchangeRateStore == null) {
                    exchangeRateStore = new ExchangeRateStoreImpl(this);
                }
                return exchangeRateStore;
            }
        }
    }
}
