/*
 * Persists two entitlement kinds, a pro flag and a donation level, in the block_pro and donation
 * tables, and reads them back. Writes go through adapters built in the constructor. Two
 * insert-or-replace adapters bind an item's fields to numbered placeholders, and an update adapter
 * matches donation rows by id. Each write method calls database.c() before its work and
 * database.f() in a finally block, and calls database.n() only when the work finished without
 * throwing. Reads take the first row of a table and give null when the table is empty; the observe
 * methods wrap that read in a Callable handed to database.e.b with the table name.
 */
package app.billing.db;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.model.billing.Donation;
import com.blockchain.android.model.billing.Entitlement;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import m1.a0.g;
import m1.a0.m;
import m1.a0.o;
import m1.a0.r;

public final class EntitlementDao implements BillingProductStore {
    public final m database;
    public final g<BlockchantPro> proInsertionAdapter;
    public final g<Donation> donationInsertionAdapter;
    public final m1.a0.f<Donation> donationUpdateAdapter;

    public EntitlementDao(m database) {
        this.database = database;
        // Binds entitled as 1 or 0 to placeholder 1 and the id to placeholder 2, following the
        // column order in the SQL text. Under the REPLACE conflict rule, a key clash swaps the old
        // row for the new one instead of failing.
        proInsertionAdapter = new g(database) {
            @Override
            public void e(m1.c0.a.f statement, Object item) {
                BlockchantPro pro = (BlockchantPro) item;
                statement.J(1, pro.getEntitled() ? 1 : 0);
                statement.J(2, pro.getId());
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `block_pro` (`entitled`,`id`) VALUES (?,?)";
            }
        };
        // Binds level to placeholder 1 and id to placeholder 2, following the column order in the
        // SQL text.
        donationInsertionAdapter = new g(database) {
            @Override
            public void e(m1.c0.a.f statement, Object item) {
                Donation donation = (Donation) item;
                statement.J(1, donation.getLevel());
                statement.J(2, donation.getId());
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `donation` (`level`,`id`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Only the SQL text is supplied here; saveDonation binds all three placeholders itself. An
        // id that matches no row changes nothing.
        donationUpdateAdapter = new m1.a0.f<Donation>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `donation` SET `level` = ?,`id` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void consumeEntitlements(Entitlement... entitlements) {
        database.c();
        try {
            for (Entitlement entitlement : entitlements) {
                if (entitlement instanceof Donation) {
                    insertDonation((Donation) entitlement);
                } else if (entitlement instanceof BlockchantPro) {
                    insertPro((BlockchantPro) entitlement);
                }
            }
            database.n();
        } finally {
            database.f();
        }
    }

    @Override
    public LiveData<Donation> observeDonation() {
        // The 0 matches the query's lack of placeholders. LIMIT 1 means only one donation row is
        // ever read, even if several ids are stored.
        o query = o.e("SELECT * FROM donation LIMIT 1", 0);
        return database.e.b(new String[]{"donation"}, false, new Callable() {
            @Override
            public Object call() {
                Entitlement entitlement = null;
                Cursor cursor = m1.a0.v.b.b(database, query, false, null);
                try {
                    int levelIndex = MediaSessionCompat.J(cursor, "level");
                    int idIndex = MediaSessionCompat.J(cursor, "id");
                    // On an empty table moveToFirst is false, so the Callable returns null rather
                    // than a default Donation.
                    if (cursor.moveToFirst()) {
                        int level = cursor.getInt(levelIndex);
                        entitlement = new Donation(level);
                        entitlement.setId(cursor.getInt(idIndex));
                    }
                } finally {
                    // Closing in finally frees the cursor even when reading a column throws.
                    cursor.close();
                }
                return entitlement;
            }

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                query.h();
            }
        });
    }

    @Override
    public LiveData<BlockchantPro> observeBlockchainPro() {
        o query = o.e("SELECT * FROM block_pro LIMIT 1", 0);
        return database.e.b(new String[]{"block_pro"}, false, new Callable() {
            @Override
            public Object call() {
                Entitlement entitlement = null;
                Cursor cursor = m1.a0.v.b.b(database, query, false, null);
                try {
                    int entitledIndex = MediaSessionCompat.J(cursor, "entitled");
                    int idIndex = MediaSessionCompat.J(cursor, "id");
                    if (cursor.moveToFirst()) {
                        // A stored 0 becomes false and any nonzero value becomes true, matching
                        // the 1 or 0 written by proInsertionAdapter.
                        boolean entitled = cursor.getInt(entitledIndex) != 0;
                        entitlement = new BlockchantPro(entitled);
                        entitlement.setId(cursor.getInt(idIndex));
                    }
                } finally {
                    cursor.close();
                }
                return entitlement;
            }

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                query.h();
            }
        });
    }

    @Override
    public void saveDonation(Donation donation) {
        // Placeholder 3 repeats the id for the WHERE clause. For a donation with id 4 and level 2,
        // the row whose id is 4 gets level 2 and keeps id 4.
        database.b();
        database.c();
        try {
            r update = donationUpdateAdapter;
            m1.c0.a.f statement = update.a();
            try {
                statement.J(1, donation.getLevel());
                statement.J(2, donation.getId());
                statement.J(3, donation.getId());
                statement.q();
            } catch (Throwable error) {
                update.d(statement);
                throw error;
            }
            // Hands the shared statement back.
            if (statement == update.c) {
                update.a.set(false);
            }
            database.n();
        } finally {
            database.f();
        }
    }

    @Override
    public BlockchantPro getBlockchainPro() {
        // Unlike observeBlockchainPro, this reads on the calling thread and calls query.h() itself
        // in finally, because no Callable holds the query. It returns null when block_pro has no
        // rows.
        o query = o.e("SELECT * FROM block_pro LIMIT 1", 0);
        database.b();
        BlockchantPro pro = null;
        Cursor cursor = m1.a0.v.b.b(database, query, false, null);
        try {
            int entitledIndex = MediaSessionCompat.J(cursor, "entitled");
            int idIndex = MediaSessionCompat.J(cursor, "id");
            if (cursor.moveToFirst()) {
                boolean entitled = cursor.getInt(entitledIndex) != 0;
                pro = new BlockchantPro(entitled);
                pro.setId(cursor.getInt(idIndex));
            }
        } finally {
            cursor.close();
            query.h();
        }
        return pro;
    }

    @Override
    public void insertDonation(Donation donation) {
        database.b();
        database.c();
        try {
            donationInsertionAdapter.f(donation);
            database.n();
        } finally {
            database.f();
        }
    }

    /**
     * Same write sequence as insertDonation, but through proInsertionAdapter into block_pro.
     */
    public void insertPro(BlockchantPro pro) {
        database.b();
        database.c();
        try {
            proInsertionAdapter.f(pro);
            database.n();
        } finally {
            database.f();
        }
    }
}
