/*
 * Writes cached purchases through an insertion adapter and reads them all back with a select over
 * purchase_table. Both save methods make the same database calls around their inserts, with the
 * last one in a finally block, so it runs even when an insert throws. The reader rebuilds each row
 * from its data text and then sets the stored id on it.
 */
package app.billing.db;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import com.android.billingclient.api.Purchase;
import com.blockchain.android.model.billing.CachedPurchase;
import com.blockchain.android.model.billing.PurchaseTypeConverter;

import java.util.ArrayList;
import java.util.List;

import m1.a0.g;
import m1.a0.m;
import m1.a0.o;

import org.json.JSONException;

/**
 * Caches purchases in purchase_table, each as one data text that PurchaseTypeConverter writes
 * (original JSON and signature) and reads back.
 */
public final class PurchaseDaoImpl implements PurchaseStore {
    public final m database;
    public final g<CachedPurchase> insertionAdapter;
    public final PurchaseTypeConverter purchaseTypeConverter = new PurchaseTypeConverter();

    public PurchaseDaoImpl(m database) {
        this.database = database;
        this.insertionAdapter = new g<CachedPurchase>(database) {
            @Override
            public void e(m1.c0.a.f statement, CachedPurchase entity) {
                // id 0 is bound as NULL by nullif, so SQLite assigns the next id.
                statement.J(1, entity.getId());
                // The data text goes to the second placeholder; the bind positions must follow the
                // column order of the SQL that c() returns.
                statement.n(2, purchaseTypeConverter.toString(entity.getData()));
            }

            @Override
            public String c() {
                // OR ABORT: on a constraint conflict this insert fails with an error instead of
                // replacing a row.
                return "INSERT OR ABORT INTO `purchase_table` (`id`,`data`) VALUES (nullif(?, 0),?)";
            }
        };
    }

    @Override
    public List<CachedPurchase> getCachedPurchases() throws JSONException {
        final o query = o.e("SELECT * FROM purchase_table", 0);
        database.b();
        Cursor cursor = m1.a0.v.b.b(database, query, false, null);
        try {
            int idIndex = MediaSessionCompat.J(cursor, "id");
            int dataIndex = MediaSessionCompat.J(cursor, "data");
            // Sized to the row count, so the list does not have to grow while rows are added.
            List<CachedPurchase> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CachedPurchase cachedPurchase =
                        new CachedPurchase(purchaseTypeConverter.toPurchase(cursor.getString(dataIndex)));
                // The id is set after construction because the constructor takes only the
                // purchase.
                cachedPurchase.setId(cursor.getInt(idIndex));
                result.add(cachedPurchase);
            }
            return result;
        } finally {
            // Runs even when toPurchase throws JSONException, which then leaves the method without
            // a list.
            cursor.close();
            query.h();
        }
    }

    @Override
    public void save(Purchase purchase) {
        database.b();
        database.c();
        try {
            insertionAdapter.f(new CachedPurchase(purchase));
            database.n();
        } finally {
            database.f();
        }
    }

    /**
     * All in one transaction: either every purchase is cached or none is.
     */
    @Override
    public void saveAll(Purchase... purchases) {
        database.b();
        database.c();
        try {
            for (Purchase purchase : purchases) {
                // With no purchases the loop does nothing and the surrounding calls still run; an
                // insert that throws skips the rest of the array.
                insertionAdapter.f(new CachedPurchase(purchase));
            }
            database.n();
        } finally {
            database.f();
        }
    }
}
