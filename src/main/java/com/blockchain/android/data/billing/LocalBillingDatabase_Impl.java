/*
 * Implements a Room database over seven tables: `AugmentedSkuDetails` keyed by sku, a JSON-text
 * `purchase_table`, `donation`, `block_pro`, two ticker tables and `force_update_ads`.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates that
 * schema at version 10, and hands it to the configured SQLite open-helper factory.
 * createInvalidationTracker lists the same seven tables so that observers learn of writes to them,
 * and clearAllTables empties all of them in one transaction. Five DAO getters each build their
 * implementation on first call and then return that same instance, using a volatile field per DAO
 * and a lock on the database object.
 */
package com.blockchain.android.data.billing;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.livedata.BillingDao;
import app.data.livedata.ForceUpdateDaoImpl;
import app.data.livedata.TickerDao;
import app.data.livedata.TickerDaoImpl;
import app.billing.db.AugmentedSkuDao;
import app.billing.db.AugmentedSkuDaoImpl;
import app.billing.db.BillingProductStore;
import app.billing.db.EntitlementDao;
import app.billing.db.PurchaseDaoImpl;
import app.billing.db.PurchaseStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the concrete DAO getters and Room hooks that LocalBillingDatabase leaves abstract; the
 * table list in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables must be kept in step when a table is added or removed.
 */
public final class LocalBillingDatabase_Impl extends LocalBillingDatabase {

    /**
     * Cache for purchaseDao(); volatile so that a thread reading it non-null outside the lock also
     * sees a fully constructed EntitlementDao.
     */
    public volatile BillingProductStore billingProductStore;

    /**
     * Cache for transactionDao(), filled once with an AugmentedSkuDaoImpl under the same
     * double-checked locking.
     */
    public volatile AugmentedSkuDao augmentedSkuDao;

    /**
     * Cache for subscriptionDao(), filled once with a PurchaseDaoImpl.
     */
    public volatile PurchaseStore purchaseStore;

    /**
     * Cache for consumableDao(), filled once with a TickerDaoImpl.
     */
    public volatile TickerDao tickerDao;

    /**
     * Cache for skuDao(), filled once with a ForceUpdateDaoImpl.
     */
    public volatile BillingDao billingDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 10 is what RoomOpenHelper compares with the file's stored version to choose
        // between creating, migrating or just opening; the first hash passed after the delegate
        // matches the value createAllTables stores in room_master_table, and RoomOpenHelper
        // compares the stored hash with it on open.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column, type, NOT NULL flag and key declared in these statements must
                // agree with the TableInfo built for that table in onValidateSchema, or opening an
                // existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `price` TEXT, `priceAmountMicros` INTEGER, `originalJson` TEXT, PRIMARY KEY(`sku`))");
                // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are
                // deleted, and it keeps its counter in the sqlite_sequence table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `donation` (`level` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `block_pro` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // tradeId is the primary key but is declared without NOT NULL, so onValidateSchema
                // must expect notNull false for it; any change here must be mirrored there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ticker` (`side` TEXT, `last_size` TEXT, `best_ask` TEXT, `type` TEXT, `sequence` INTEGER, `tradeId` INTEGER, `price` TEXT, `product_id` TEXT, `best_bid` TEXT, `volume_24h` TEXT, `low_24h` TEXT, `high_24h` TEXT, `volume_30d` TEXT, `time` TEXT, `open_24h` TEXT, PRIMARY KEY(`tradeId`))");
                // Unique index over (tradeId, time); onValidateSchema expects exactly this name,
                // uniqueness and column order.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ticker_tradeId_time` ON `ticker` (`tradeId`, `time`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ticker_binance` (`lastPrice` TEXT NOT NULL, `closeTime` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `firstTradeId` INTEGER NOT NULL, `highPrice` TEXT NOT NULL, `lowPrice` TEXT NOT NULL, `lastTradeId` INTEGER NOT NULL, `totalTrade` INTEGER NOT NULL, `openPrice` TEXT NOT NULL, `openTime` INTEGER NOT NULL, `priceChange` TEXT NOT NULL, `priceChangePercent` TEXT NOT NULL, `lastQuantity` TEXT NOT NULL, `totalQuoteVolume` TEXT NOT NULL, `symbol` TEXT NOT NULL, `totalBaseVolume` TEXT NOT NULL, `weightAveragePrice` TEXT NOT NULL, PRIMARY KEY(`symbol`))");
                // Unique index over (symbol, eventTime) on the table whose primary key is symbol,
                // checked by name and columns in validation.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ticker_binance_symbol_eventTime` ON `ticker_binance` (`symbol`, `eventTime`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `force_update_ads` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `forceUpdateCurrentVersion` TEXT NOT NULL, `forceUpdateRequired` INTEGER NOT NULL, `adsPlacementId` TEXT NOT NULL, `mediation` TEXT NOT NULL, `useMediation` INTEGER NOT NULL, `useAdmob` INTEGER NOT NULL, `admob` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds one fixed row with the schema identity hash that
                // RoomOpenHelper checks each time the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01f3b8ec65d6c5271e00380f3f87c1ae')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table declares foreign keys, so the drop order does not matter; tables absent
                // from the file are skipped by IF EXISTS.
                _db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                _db.execSQL("DROP TABLE IF EXISTS `purchase_table`");
                _db.execSQL("DROP TABLE IF EXISTS `donation`");
                _db.execSQL("DROP TABLE IF EXISTS `block_pro`");
                _db.execSQL("DROP TABLE IF EXISTS `ticker`");
                _db.execSQL("DROP TABLE IF EXISTS `ticker_binance`");
                _db.execSQL("DROP TABLE IF EXISTS `force_update_ads`");
                // mCallbacks stays null when no callbacks were registered, so each hook checks it
                // before looping; here callbacks learn that all data was discarded.
                if (LocalBillingDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocalBillingDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocalBillingDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Reached only when the file was newly created, after createAllTables has built
                // the tables, so callbacks can seed initial rows.
                if (LocalBillingDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocalBillingDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocalBillingDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker is set up on it before any
                // callback runs, so queries a callback makes already go through a fully wired
                // database.
                LocalBillingDatabase_Impl.this.mDatabase = _db;
                LocalBillingDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (LocalBillingDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocalBillingDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocalBillingDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // No work is needed before migrations run for this schema.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // After any migration, full-text-search sync triggers are dropped via DBUtil so
                // they cannot linger from an older schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each expected table layout with the one found on disk.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 8 fits the eight columns; each Column carries the name, SQL type, NOT
                // NULL flag and primary-key position, where 1 marks the sole key column and 0 a
                // non-key column.
                final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(8);
                _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
                _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("priceAmountMicros", new TableInfo.Column("priceAmountMicros", "INTEGER", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
                // The expected table has no foreign keys and no indices, so an on-disk index on it
                // would also make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAugmentedSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAugmentedSkuDetails = new TableInfo("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
                // TableInfo.read inspects the live table's columns, foreign keys and indices so
                // that equals can compare them with the expected layout.
                final TableInfo _existingAugmentedSkuDetails = TableInfo.read(_db, "AugmentedSkuDetails");
                // The first mismatch returns at once, so later tables are not checked; for
                // example, if the file's table lacked originalJson, the read info would hold seven
                // columns, equals would be false, and the message would print both layouts for
                // this table only.
                if (!_infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.blockchain.android.model.billing.AugmentedSkuDetails).\n"
                            + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                            + " Found:\n" + _existingAugmentedSkuDetails);
                }
                // Key column id is position 1 and not null; data is a required text column.
                final HashMap<String, TableInfo.Column> _columnsCachedPurchase = new HashMap<String, TableInfo.Column>(2);
                _columnsCachedPurchase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCachedPurchase.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPurchase = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCachedPurchase = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCachedPurchase = new TableInfo("purchase_table", _columnsCachedPurchase, _foreignKeysCachedPurchase, _indicesCachedPurchase);
                final TableInfo _existingCachedPurchase = TableInfo.read(_db, "purchase_table");
                if (!_infoCachedPurchase.equals(_existingCachedPurchase)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchase_table(com.blockchain.android.model.billing.CachedPurchase).\n"
                            + " Expected:\n" + _infoCachedPurchase + "\n"
                            + " Found:\n" + _existingCachedPurchase);
                }
                // Both columns are required; id alone forms the primary key.
                final HashMap<String, TableInfo.Column> _columnsDonation = new HashMap<String, TableInfo.Column>(2);
                _columnsDonation.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                _columnsDonation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDonation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDonation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDonation = new TableInfo("donation", _columnsDonation, _foreignKeysDonation, _indicesDonation);
                final TableInfo _existingDonation = TableInfo.read(_db, "donation");
                if (!_infoDonation.equals(_existingDonation)) {
                    return new RoomOpenHelper.ValidationResult(false, "donation(com.blockchain.android.model.billing.Donation).\n"
                            + " Expected:\n" + _infoDonation + "\n"
                            + " Found:\n" + _existingDonation);
                }
                // Same two-column shape as the previous table: a required integer value plus an
                // integer id key.
                final HashMap<String, TableInfo.Column> _columnsBlockchantPro = new HashMap<String, TableInfo.Column>(2);
                _columnsBlockchantPro.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
                _columnsBlockchantPro.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBlockchantPro = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBlockchantPro = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBlockchantPro = new TableInfo("block_pro", _columnsBlockchantPro, _foreignKeysBlockchantPro, _indicesBlockchantPro);
                final TableInfo _existingBlockchantPro = TableInfo.read(_db, "block_pro");
                if (!_infoBlockchantPro.equals(_existingBlockchantPro)) {
                    return new RoomOpenHelper.ValidationResult(false, "block_pro(com.blockchain.android.model.billing.BlockchantPro).\n"
                            + " Expected:\n" + _infoBlockchantPro + "\n"
                            + " Found:\n" + _existingBlockchantPro);
                }
                // Fifteen columns, all nullable, with tradeId as key position 1 to match its
                // declaration in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsTickerResponse = new HashMap<String, TableInfo.Column>(15);
                _columnsTickerResponse.put("side", new TableInfo.Column("side", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("last_size", new TableInfo.Column("last_size", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("best_ask", new TableInfo.Column("best_ask", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, 1));
                _columnsTickerResponse.put("tradeId", new TableInfo.Column("tradeId", "INTEGER", false, 1, null, 1));
                _columnsTickerResponse.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("best_bid", new TableInfo.Column("best_bid", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("volume_24h", new TableInfo.Column("volume_24h", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("low_24h", new TableInfo.Column("low_24h", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("high_24h", new TableInfo.Column("high_24h", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("volume_30d", new TableInfo.Column("volume_30d", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                _columnsTickerResponse.put("open_24h", new TableInfo.Column("open_24h", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTickerResponse = new HashSet<TableInfo.ForeignKey>(0);
                // One unique index is expected; the list order (tradeId, time) is part of the
                // comparison, so reordering it in either place breaks validation.
                final HashSet<TableInfo.Index> _indicesTickerResponse = new HashSet<TableInfo.Index>(1);
                _indicesTickerResponse.add(new TableInfo.Index("index_ticker_tradeId_time", true, Arrays.asList("tradeId", "time")));
                final TableInfo _infoTickerResponse = new TableInfo("ticker", _columnsTickerResponse, _foreignKeysTickerResponse, _indicesTickerResponse);
                final TableInfo _existingTickerResponse = TableInfo.read(_db, "ticker");
                if (!_infoTickerResponse.equals(_existingTickerResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticker(com.blockchain.android.model.trade.TickerResponse).\n"
                            + " Expected:\n" + _infoTickerResponse + "\n"
                            + " Found:\n" + _existingTickerResponse);
                }
                // Eighteen required columns, with symbol as the single primary-key column.
                final HashMap<String, TableInfo.Column> _columnsTickerResponseItem = new HashMap<String, TableInfo.Column>(18);
                _columnsTickerResponseItem.put("lastPrice", new TableInfo.Column("lastPrice", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("closeTime", new TableInfo.Column("closeTime", "INTEGER", true, 0, null, 1));
                _columnsTickerResponseItem.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, 1));
                _columnsTickerResponseItem.put("firstTradeId", new TableInfo.Column("firstTradeId", "INTEGER", true, 0, null, 1));
                _columnsTickerResponseItem.put("highPrice", new TableInfo.Column("highPrice", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("lowPrice", new TableInfo.Column("lowPrice", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("lastTradeId", new TableInfo.Column("lastTradeId", "INTEGER", true, 0, null, 1));
                _columnsTickerResponseItem.put("totalTrade", new TableInfo.Column("totalTrade", "INTEGER", true, 0, null, 1));
                _columnsTickerResponseItem.put("openPrice", new TableInfo.Column("openPrice", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("openTime", new TableInfo.Column("openTime", "INTEGER", true, 0, null, 1));
                _columnsTickerResponseItem.put("priceChange", new TableInfo.Column("priceChange", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("priceChangePercent", new TableInfo.Column("priceChangePercent", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("lastQuantity", new TableInfo.Column("lastQuantity", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("totalQuoteVolume", new TableInfo.Column("totalQuoteVolume", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 1, null, 1));
                _columnsTickerResponseItem.put("totalBaseVolume", new TableInfo.Column("totalBaseVolume", "TEXT", true, 0, null, 1));
                _columnsTickerResponseItem.put("weightAveragePrice", new TableInfo.Column("weightAveragePrice", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTickerResponseItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTickerResponseItem = new HashSet<TableInfo.Index>(1);
                // The unique index over (symbol, eventTime) must match createAllTables in name,
                // uniqueness and column order.
                _indicesTickerResponseItem.add(new TableInfo.Index("index_ticker_binance_symbol_eventTime", true, Arrays.asList("symbol", "eventTime")));
                final TableInfo _infoTickerResponseItem = new TableInfo("ticker_binance", _columnsTickerResponseItem, _foreignKeysTickerResponseItem, _indicesTickerResponseItem);
                final TableInfo _existingTickerResponseItem = TableInfo.read(_db, "ticker_binance");
                if (!_infoTickerResponseItem.equals(_existingTickerResponseItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticker_binance(com.blockchain.android.model.binance.TickerResponseItem).\n"
                            + " Expected:\n" + _infoTickerResponseItem + "\n"
                            + " Found:\n" + _existingTickerResponseItem);
                }
                // Nine required columns, keyed by id.
                final HashMap<String, TableInfo.Column> _columnsForceUpdateAds = new HashMap<String, TableInfo.Column>(9);
                _columnsForceUpdateAds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsForceUpdateAds.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsForceUpdateAds.put("forceUpdateCurrentVersion", new TableInfo.Column("forceUpdateCurrentVersion", "TEXT", true, 0, null, 1));
                _columnsForceUpdateAds.put("forceUpdateRequired", new TableInfo.Column("forceUpdateRequired", "INTEGER", true, 0, null, 1));
                _columnsForceUpdateAds.put("adsPlacementId", new TableInfo.Column("adsPlacementId", "TEXT", true, 0, null, 1));
                _columnsForceUpdateAds.put("mediation", new TableInfo.Column("mediation", "TEXT", true, 0, null, 1));
                _columnsForceUpdateAds.put("useMediation", new TableInfo.Column("useMediation", "INTEGER", true, 0, null, 1));
                _columnsForceUpdateAds.put("useAdmob", new TableInfo.Column("useAdmob", "INTEGER", true, 0, null, 1));
                _columnsForceUpdateAds.put("admob", new TableInfo.Column("admob", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysForceUpdateAds = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesForceUpdateAds = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoForceUpdateAds = new TableInfo("force_update_ads", _columnsForceUpdateAds, _foreignKeysForceUpdateAds, _indicesForceUpdateAds);
                final TableInfo _existingForceUpdateAds = TableInfo.read(_db, "force_update_ads");
                if (!_infoForceUpdateAds.equals(_existingForceUpdateAds)) {
                    return new RoomOpenHelper.ValidationResult(false, "force_update_ads(com.blockchain.android.model.ads.ForceUpdateAds).\n"
                            + " Expected:\n" + _infoForceUpdateAds + "\n"
                            + " Found:\n" + _existingForceUpdateAds);
                }
                // Reached only when all seven tables matched; a true result with no message lets
                // the open continue.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },
                "01f3b8ec65d6c5271e00380f3f87c1ae", "b02bd5565d646debbf4db42572360c35");
        // The builder passes the database file name from the Room configuration and installs the
        // RoomOpenHelper as the SQLite callback that drives create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback);
        // The factory returns a helper; SQLite open helpers normally open the file only on their
        // first readable or writable database request, and that is when the delegate's hooks run.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to any of these seven tables invalidate their observers; a table left out here
        // would change silently without notifying them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails",
                "purchase_table", "donation", "block_pro", "ticker",
                "ticker_binance", "force_update_ads");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the deletes and VACUUM below can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes run in one transaction so that a failure part way leaves every
            // table as it was; for example, if the third delete throws, endTransaction rolls back
            // the first two and the exception propagates.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
            _db.execSQL("DELETE FROM `purchase_table`");
            _db.execSQL("DELETE FROM `donation`");
            _db.execSQL("DELETE FROM `block_pro`");
            _db.execSQL("DELETE FROM `ticker`");
            _db.execSQL("DELETE FROM `ticker_binance`");
            _db.execSQL("DELETE FROM `force_update_ads`");
            // Marks the transaction for commit only after all seven deletes have succeeded.
            super.setTransactionSuccessful();
        } finally {
            // Commits, or rolls back when setTransactionSuccessful was not reached, and always
            // runs.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies committed pages into the main file before
            // VACUUM, and the returned cursor is closed at once since only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when the connection is
            // not still within an enclosing one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the type converters it needs; all five lists are empty, so none of
        // them requires a converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PurchaseStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BillingProductStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AugmentedSkuDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TickerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BillingDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns an EntitlementDao typed as BillingProductStore, building it on first call and
     * reusing it afterwards.
     */
    @Override
    public BillingProductStore purchaseDao() {
        // Fast path: once the volatile field is set, no lock is taken.
        if (billingProductStore != null) {
            return billingProductStore;
        } else {
            // Locking on the database object serialises the first construction across all five
            // getters, since they share this lock.
            synchronized(this) {
                // Rechecked under the lock so that two threads racing past the first check do not
                // both build an instance.
                if(billingProductStore == null) {
                    billingProductStore = new EntitlementDao(this);
                }
                return billingProductStore;
            }
        }
    }

    /**
     * Returns an AugmentedSkuDaoImpl typed as AugmentedSkuDao, using the same double-checked
     * locking as purchaseDao.
     */
    @Override
    public AugmentedSkuDao transactionDao() {
        if (augmentedSkuDao != null) {
            return augmentedSkuDao;
        } else {
            synchronized(this) {
                if(augmentedSkuDao == null) {
                    augmentedSkuDao = new AugmentedSkuDaoImpl(this);
                }
                return augmentedSkuDao;
            }
        }
    }

    /**
     * Returns a PurchaseDaoImpl typed as PurchaseStore, built once under the shared lock.
     */
    @Override
    public PurchaseStore subscriptionDao() {
        if (purchaseStore != null) {
            return purchaseStore;
        } else {
            synchronized(this) {
                if(purchaseStore == null) {
                    purchaseStore = new PurchaseDaoImpl(this);
                }
                return purchaseStore;
            }
        }
    }

    /**
     * Returns a TickerDaoImpl typed as TickerDao, built once under the shared lock.
     */
    @Override
    public TickerDao consumableDao() {
        if (tickerDao != null) {
            return tickerDao;
        } else {
            synchronized(this) {
                if(tickerDao == null) {
                    tickerDao = new TickerDaoImpl(this);
                }
                return tickerDao;
            }
        }
    }

    /**
     * Returns a ForceUpdateDaoImpl typed as BillingDao, built once under the shared lock and then
     * reused.
     */
    @Override
    public BillingDao skuDao() {
        if (billingDao != null) {
            return billingDao;
        } else {
            synchronized(this) {
                if(billingDao == null) {
                    billingDao = new ForceUpdateDaoImpl(this);
                }
                return billingDao;
            }
        }
    }
}
