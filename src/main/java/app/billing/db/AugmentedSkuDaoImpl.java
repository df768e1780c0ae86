/*
 * Reads and writes rows of the AugmentedSkuDetails table through the SQL strings built here,
 * mapping its eight columns to and from AugmentedSkuDetails objects. The two LiveData queries bind
 * their sku arguments before returning and hand a Callable, with the table name, to database.e.b;
 * that Callable builds its result from a new cursor every time it is called. setCanPurchase is the
 * write path. Inside its own c/n/f bracket it looks the sku up with findAugmentedSkuDetail, then
 * either runs the shared update statement through updateCanPurchase or inserts a new row in which
 * only canPurchase and sku are set.
 */
package app.billing.db;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.blockchain.android.model.billing.AugmentedSkuDetails;

import i0.y.c.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import m1.a0.g;
import m1.a0.m;
import m1.a0.o;
import m1.a0.r;
import m1.e0.t;

/**
 * Each instance builds one insertion adapter and one update adapter over the same database in its
 * constructor, so every call made through that instance shares those two objects.
 */
public final class AugmentedSkuDaoImpl
        implements AugmentedSkuDao {
    /**
     * Every query, c/n/f bracket and adapter in this class goes through this one object; the
     * constructor also passes it to both adapters.
     */
    public final m database;
    /**
     * Writes an AugmentedSkuDetails through the INSERT OR REPLACE statement that its c() returns;
     * insertAugmentedSkuDetail is the only method that calls it.
     */
    public final g<AugmentedSkuDetails> insertionAdapter;
    /**
     * Holds the prepared canPurchase UPDATE; updateCanPurchase takes the statement from it, binds
     * it, runs it and then resets updateAdapter.a when it got the adapter's own c.
     */
    public final r updateAdapter;

    public AugmentedSkuDaoImpl(m database) {
        this.database = database;
        // e passes the entity in the order of the column list in c(): canPurchase at index 1, then
        // sku, type, title, description, price, priceAmountMicros and originalJson at 2 to 8.
        // Changing the SQL or these indexes alone would put values in the wrong columns.
        this.insertionAdapter = new g<AugmentedSkuDetails>(database) {
            @Override
            public void e(m1.c0.a.f statement, AugmentedSkuDetails entity) {
                // canPurchase is a primitive boolean, so it has no null branch; it goes in as 1
                // for true and 0 for false, which the read paths turn back into a boolean by
                // testing for nonzero.
                statement.J(1, (long) (entity.getCanPurchase() ? 1 : 0));
                // Each nullable field takes the a0 branch when it is null and the n or J branch
                // otherwise, so a null getter result is never passed to n or J.
                if (entity.getSku() == null) {
                    statement.a0(2);
                } else {
                    statement.n(2, entity.getSku());
                }
                if (entity.getType() == null) {
                    statement.a0(3);
                } else {
                    statement.n(3, entity.getType());
                }
                if (entity.getTitle() == null) {
                    statement.a0(4);
                } else {
                    statement.n(4, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.a0(5);
                } else {
                    statement.n(5, entity.getDescription());
                }
                if (entity.getPrice() == null) {
                    statement.a0(6);
                } else {
                    statement.n(6, entity.getPrice());
                }
                // priceAmountMicros is a Long, so it goes through J, as canPurchase does, rather
                // than n like the text fields; a null value takes a0 like the others.
                if (entity.getPriceAmountMicros() == null) {
                    statement.a0(7);
                } else {
                    statement.J(7, entity.getPriceAmountMicros());
                }
                if (entity.getOriginalJson() == null) {
                    statement.a0(8);
                } else {
                    statement.n(8, entity.getOriginalJson());
                }
            }

            @Override
            public String c() {
                // With INSERT OR REPLACE, a new row that breaks a uniqueness constraint of the
                // table makes SQLite delete the conflicting row and insert this one instead of
                // failing. Which columns carry that constraint is set by the table definition, not
                // here.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,"
                       + "`sku`,`type`,`title`,`description`,`price`,`priceAmountMicros`,`originalJson`)"
                       + " VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new r(database) {
            @Override
            public String c() {
                // The new value goes at index 1 and the sku at index 2, in the order of the two ?
                // marks. A sku with no row matches nothing and changes zero rows, which is why
                // setCanPurchase looks the row up first.
                String _query = "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
                return _query;
            }
        };
    }

    /**
     * Calls t.q0 with this DAO and the argument inside a c/n/f bracket and then returns the same
     * SkuDetails reference, not a value read back from the table. n is reached only when q0
     * returns normally; f runs either way.
     */
    @Override
    public SkuDetails insertSkuDetails(SkuDetails augmentedSkuDetails) {
        this.database.c();
        try {
            t.q0(this, augmentedSkuDetails);
            this.database.n();
        } finally {
            this.database.f();
        }
        return augmentedSkuDetails;
    }

    /**
     * The statement is created once with one argument and sku is bound before the LiveData is
     * returned, so every later run of the Callable reads that same sku.
     */
    @Override
    public LiveData<AugmentedSkuDetails> getAugmentedSkuDetailBySku(String sku) {
        final o _statement = o.e(
                "SELECT * FROM AugmentedSkuDetails WHERE sku = ?",
                1);
        _statement.n(1, sku);
        // Only the table name array and the Callable go to database.e.b; the Callable opens and
        // closes a new cursor on each call instead of keeping one.
        return this.database.e.b(new String[]{"AugmentedSkuDetails"}, false,
                                 new Callable<AugmentedSkuDetails>() {
                                     @Override
                                     public AugmentedSkuDetails call()
                                     throws Exception {
                                         // Stays null unless moveToFirst finds a row, so call()
                                         // returns null for a sku with no stored row.
                                         AugmentedSkuDetails _result = null;
                                         Cursor _cursor = m1.a0.v.b.b(AugmentedSkuDaoImpl.this.database, _statement, false,
                                                              null);
                                         try {
                                             final int _cursorIndexOfCanPurchase = MediaSessionCompat.J(_cursor,
                                                                                                        "canPurchase");
                                             final int _cursorIndexOfSku = MediaSessionCompat.J(_cursor,
                                                                                                "sku");
                                             final int _cursorIndexOfType = MediaSessionCompat.J(_cursor,
                                                                                                 "type");
                                             final int _cursorIndexOfTitle = MediaSessionCompat.J(_cursor,
                                                                                                  "title");
                                             final int _cursorIndexOfDescription = MediaSessionCompat.J(_cursor,
                                                                                                        "description");
                                             final int _cursorIndexOfPrice = MediaSessionCompat.J(_cursor,
                                                                                                  "price");
                                             final int _cursorIndexOfPriceAmountMicros = MediaSessionCompat.J(_cursor,
                                                                                                              "priceAmountMicros");
                                             final int _cursorIndexOfOriginalJson = MediaSessionCompat.J(_cursor,
                                                                                                         "originalJson");
                                             // Only the first row is mapped; any further rows with
                                             // the same sku are ignored.
                                             if (_cursor.moveToFirst()) {
                                                 final boolean _tmpCanPurchase;
                                                 // Any nonzero stored value reads as true. For
                                                 // example 1 gives true and 0 gives false, the two
                                                 // values the insert and update paths write.
                                                 _tmpCanPurchase = _cursor.getInt(_cursorIndexOfCanPurchase)!=0;
                                                 final String _tmpSku;
                                                 if (_cursor.isNull(_cursorIndexOfSku)) {
                                                     _tmpSku = null;
                                                 } else {
                                                     _tmpSku = _cursor.getString(_cursorIndexOfSku);
                                                 }
                                                 final String _tmpType;
                                                 if (_cursor.isNull(_cursorIndexOfType)) {
                                                     _tmpType = null;
                                                 } else {
                                                     _tmpType = _cursor.getString(_cursorIndexOfType);
                                                 }
                                                 final String _tmpTitle;
                                                 if (_cursor.isNull(_cursorIndexOfTitle)) {
                                                     _tmpTitle = null;
                                                 } else {
                                                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                                 }
                                                 final String _tmpDescription;
                                                 if (_cursor.isNull(_cursorIndexOfDescription)) {
                                                     _tmpDescription = null;
                                                 } else {
                                                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                                 }
                                                 final String _tmpPrice;
                                                 if (_cursor.isNull(_cursorIndexOfPrice)) {
                                                     _tmpPrice = null;
                                                 } else {
                                                     _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                                                 }
                                                 // A boxed Long, filled only after isNull is checked,
                                                 // so a SQL NULL comes back as null rather than as a
                                                 // number.
                                                 final Long _tmpPriceAmountMicros;
                                                 if (_cursor.isNull(_cursorIndexOfPriceAmountMicros)) {
                                                     _tmpPriceAmountMicros = null;
                                                 } else {
                                                     _tmpPriceAmountMicros = _cursor.getLong(_cursorIndexOfPriceAmountMicros);
                                                 }
                                                 final String _tmpOriginalJson;
                                                 if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
                                                     _tmpOriginalJson = null;
                                                 } else {
                                                     _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
                                                 }
                                                 // Argument order is canPurchase, sku, type, title,
                                                 // description, price, priceAmountMicros,
                                                 // originalJson, the same order setCanPurchase uses
                                                 // when it builds a row.
                                                 _result = new AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpType,
                                                                                   _tmpTitle, _tmpDescription,
                                                                                   _tmpPrice, _tmpPriceAmountMicros,
                                                                                   _tmpOriginalJson);
                                             }
                                         } finally {
                                             // The cursor is closed even when a read throws, but
                                             // _statement is kept because later calls of this
                                             // Callable run it again; h is called on it only from
                                             // finalize.
                                             _cursor.close();
                                         }
                                         return _result;
                                     }

                                     // Runs when the garbage collector reclaims this Callable, so
                                     // _statement stays usable for every run of call() before
                                     // that.
                                     @Override
                                     protected void finalize() {
                                         _statement.h();
                                     }
                                 });
    }

    /**
     * The SQL is built anew on each call, with c.a given the builder and the list size between the
     * opening and closing parentheses. For three skus the statement takes three arguments at
     * indexes 1 to 3. A null skuList throws NullPointerException at size().
     */
    @Override
    public LiveData<List<AugmentedSkuDetails>> getAugmentedSkuDetailsBySkus(List<String> skuList) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM AugmentedSkuDetails WHERE sku IN (");
        final int _inputSize = skuList.size();
        m1.a0.v.c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count is just the list size; an empty list gives zero arguments.
        final int _argCount = 0 + _inputSize;
        final o _statement = o.e(_sql, _argCount);
        // Indexes start at 1 and follow list order, so the third sku goes to index 3. A null
        // element takes a0 at its own index, so the elements after it keep their positions.
        int _argIndex = 1;
        for (String _item : skuList) {
            if (_item == null) {
                _statement.a0(_argIndex);
            } else {
                _statement.n(_argIndex, _item);
            }
            _argIndex++;
        }
        // Uses the same table name as the single-sku lookup. The Callable reuses _statement, with
        // the skus bound above, every time it runs.
        return this.database.e.b(new String[]{"AugmentedSkuDetails"}, false,
                                 new Callable<List<AugmentedSkuDetails>>() {
                                     @Override
                                     public List<AugmentedSkuDetails> call()
                                     throws Exception {
                                         Cursor _cursor = m1.a0.v.b.b(AugmentedSkuDaoImpl.this.database, _statement, false,
                                                              null);
                                         try {
                                             final int _cursorIndexOfCanPurchase = MediaSessionCompat.J(_cursor,
                                                                                                        "canPurchase");
                                             final int _cursorIndexOfSku = MediaSessionCompat.J(_cursor,
                                                                                                "sku");
                                             final int _cursorIndexOfType = MediaSessionCompat.J(_cursor,
                                                                                                 "type");
                                             final int _cursorIndexOfTitle = MediaSessionCompat.J(_cursor,
                                                                                                  "title");
                                             final int _cursorIndexOfDescription = MediaSessionCompat.J(_cursor,
                                                                                                        "description");
                                             final int _cursorIndexOfPrice = MediaSessionCompat.J(_cursor,
                                                                                                  "price");
                                             final int _cursorIndexOfPriceAmountMicros = MediaSessionCompat.J(_cursor,
                                                                                                              "priceAmountMicros");
                                             final int _cursorIndexOfOriginalJson = MediaSessionCompat.J(_cursor,
                                                                                                         "originalJson");
                                             // Sized to the cursor's row count. When no row
                                             // matches, the result is an empty list, never null.
                                             final List<AugmentedSkuDetails> _result = new ArrayList<AugmentedSkuDetails>(_cursor.getCount());
                                             // Starting before the first row, moveToNext visits
                                             // each row once in the order the query returns them;
                                             // the SQL has no ORDER BY, so that order is not tied
                                             // to the order of skuList.
                                             while (_cursor.moveToNext()) {
                                                 final AugmentedSkuDetails _item_1;
                                                 final boolean _tmpCanPurchase;
                                                 _tmpCanPurchase = _cursor.getInt(_cursorIndexOfCanPurchase)!=0;
                                                 final String _tmpSku;
                                                 if (_cursor.isNull(_cursorIndexOfSku)) {
                                                     _tmpSku = null;
                                                 } else {
                                                     _tmpSku = _cursor.getString(_cursorIndexOfSku);
                                                 }
                                                 final String _tmpType;
                                                 if (_cursor.isNull(_cursorIndexOfType)) {
                                                     _tmpType = null;
                                                 } else {
                                                     _tmpType = _cursor.getString(_cursorIndexOfType);
                                                 }
                                                 final String _tmpTitle;
                                                 if (_cursor.isNull(_cursorIndexOfTitle)) {
                                                     _tmpTitle = null;
                                                 } else {
                                                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                                 }
                                                 final String _tmpDescription;
                                                 if (_cursor.isNull(_cursorIndexOfDescription)) {
                                                     _tmpDescription = null;
                                                 } else {
                                                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                                 }
                                                 final String _tmpPrice;
                                                 if (_cursor.isNull(_cursorIndexOfPrice)) {
                                                     _tmpPrice = null;
                                                 } else {
                                                     _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                                                 }
                                                 final Long _tmpPriceAmountMicros;
                                                 if (_cursor.isNull(_cursorIndexOfPriceAmountMicros)) {
                                                     _tmpPriceAmountMicros = null;
                                                 } else {
                                                     _tmpPriceAmountMicros = _cursor.getLong(_cursorIndexOfPriceAmountMicros);
                                                 }
                                                 final String _tmpOriginalJson;
                                                 if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
                                                     _tmpOriginalJson = null;
                                                 } else {
                                                     _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
                                                 }
                                                 _item_1 = new AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpType,
                                                                                   _tmpTitle, _tmpDescription,
                                                                                   _tmpPrice, _tmpPriceAmountMicros,
                                                                                   _tmpOriginalJson);
                                                 _result.add(_item_1);
                                             }
                                             // Returning inside try still runs the finally, so the
                                             // cursor is closed only after the list is complete.
                                             return _result;
                                         } finally {
                                             _cursor.close();
                                         }
                                     }

                                     @Override
                                     protected void finalize() {
                                         _statement.h();
                                     }
                                 });
    }

    /**
     * The lookup and the write that follows it sit between one c and one f;
     * insertAugmentedSkuDetail and updateCanPurchase each open their own c/n/f bracket inside this
     * outer one.
     */
    @Override
    public void setCanPurchase(String sku, boolean canPurchase) {
        this.database.c();
        try {
            k.e(sku, "sku");
            // The lookup runs on the calling thread, before any write, and decides which of the
            // two writes follows.
            final AugmentedSkuDetails details = findAugmentedSkuDetail(sku);
            // An existing row keeps all of its other columns and only canPurchase changes. A
            // missing row is created instead, so setCanPurchase("sku_a", true) on an empty table
            // stores canPurchase 1, sku "sku_a" and null in the other six columns.
            if (details != null) {
                updateCanPurchase(sku, canPurchase);
            } else {
                insertAugmentedSkuDetail(new AugmentedSkuDetails(canPurchase, sku, null, null, null, null, null, null));
            }
            // Reached only when the lookup and the write both return normally; if either throws,
            // only f runs.
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    /**
     * A synchronous single-row lookup used by setCanPurchase. It returns the mapped row, or null
     * when no row has this sku, instead of a LiveData.
     */
    public AugmentedSkuDetails findAugmentedSkuDetail(String sku) {
        final o _statement = o.e("SELECT * FROM AugmentedSkuDetails WHERE sku = ?",
                                              1);
        // A null sku takes a0 instead of n; in SQL, sku = NULL is never true, so a null sku finds
        // no row.
        if (sku == null) {
            _statement.a0(1);
        } else {
            _statement.n(1, sku);
        }
        this.database.b();
        AugmentedSkuDetails _result = null;
        Cursor _cursor = m1.a0.v.b.b(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfCanPurchase = MediaSessionCompat.J(_cursor, "canPurchase");
            final int _cursorIndexOfSku = MediaSessionCompat.J(_cursor, "sku");
            final int _cursorIndexOfType = MediaSessionCompat.J(_cursor, "type");
            final int _cursorIndexOfTitle = MediaSessionCompat.J(_cursor, "title");
            final int _cursorIndexOfDescription = MediaSessionCompat.J(_cursor, "description");
            final int _cursorIndexOfPrice = MediaSessionCompat.J(_cursor, "price");
            final int _cursorIndexOfPriceAmountMicros = MediaSessionCompat.J(_cursor, "priceAmountMicros");
            final int _cursorIndexOfOriginalJson = MediaSessionCompat.J(_cursor, "originalJson");
            // Maps only the first matching row, the same way getAugmentedSkuDetailBySku does.
            if (_cursor.moveToFirst()) {
                final boolean _tmpCanPurchase;
                _tmpCanPurchase = _cursor.getInt(_cursorIndexOfCanPurchase)!=0;
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final Long _tmpPriceAmountMicros;
                if (_cursor.isNull(_cursorIndexOfPriceAmountMicros)) {
                    _tmpPriceAmountMicros = null;
                } else {
                    _tmpPriceAmountMicros = _cursor.getLong(_cursorIndexOfPriceAmountMicros);
                }
                final String _tmpOriginalJson;
                if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
                }
                _result = new AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpType, _tmpTitle, _tmpDescription,
                                                  _tmpPrice, _tmpPriceAmountMicros, _tmpOriginalJson);
            }
        } finally {
            // This statement is used only once, so h is called on it in the same finally that
            // closes the cursor. The LiveData queries instead keep their statements for repeated
            // runs.
            _cursor.close();
            _statement.h();
        }
        return _result;
    }

    /**
     * Writes through insertionAdapter.f inside its own c/n/f bracket. Because the SQL is INSERT OR
     * REPLACE, a row that conflicts with a stored one replaces it.
     */
    public void insertAugmentedSkuDetail(AugmentedSkuDetails augmentedSkuDetails) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(augmentedSkuDetails);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    /**
     * Takes the shared statement from updateAdapter.a(), binds canPurchase as 1 or 0 at index 1
     * and sku at index 2, then calls q between c and n; n is skipped if q throws.
     */
    public void updateCanPurchase(String sku, boolean canPurchase) {
        this.database.b();
        final m1.c0.a.f stmt = this.updateAdapter.a();
        stmt.J(1, (long) (canPurchase ? 1 : 0));
        // A null sku takes a0; because sku = NULL matches nothing, the update then changes no
        // rows.
        if (sku == null) {
            stmt.a0(2);
        } else {
            stmt.n(2, sku);
        }
        // Binding happens before c, so the bracket covers only the q call.
        this.database.c();
        try {
            stmt.q();
            this.database.n();
        } finally {
            this.database.f();
            // release the shared statement so it can be reused
            if (stmt == this.updateAdapter.c) {
                this.updateAdapter.a.set(false);
            }
        }
    }
}
