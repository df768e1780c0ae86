/*
 * Stores one ForceUpdateAds record in the force_update_ads table and reads it back, either at once
 * or as LiveData. Writing goes through insertionAdapter, whose binder turns the nullable version
 * object and the three AdsItem fields into JSON text and the booleans into 1 or 0. read reverses
 * this by column name, so the binder, the reader and the table must change together. Both read
 * paths build the same LIMIT 1 query and share read, which owns and closes the cursor, while each
 * path releases its own query with h.
 */
package app.data.livedata;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import com.blockchain.android.model.ads.AdsItem;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateCurrentVersion;

import java.util.concurrent.Callable;

import m1.a0.g;
import m1.a0.m;
import m1.a0.o;

/**
 * Reads and writes the force_update_ads row. The three AdsItem columns and the current version
 * are stored as JSON text through AdsJsonMapper.
 */
public final class ForceUpdateDaoImpl implements BillingDao {
    public final m database;
    public final g<ForceUpdateAds> insertionAdapter;
    /**
     * The same mapper instance encodes in the binder and decodes in read, so written and parsed
     * JSON go through one gson.
     */
    public final AdsJsonMapper adsJsonMapper = new AdsJsonMapper();

    public ForceUpdateDaoImpl(m database) {
        this.database = database;
        this.insertionAdapter = new g<ForceUpdateAds>(database) {
            @Override
            public void e(m1.c0.a.f statement, ForceUpdateAds entity) {
                // Indexes 1 to 9 follow the column order in the INSERT below.
                statement.J(1, entity.getId());
                statement.J(2, entity.getVersion());
                // A null version is passed to a0 instead of being encoded, and read turns a null
                // column back into null by checking isNull before parsing.
                if (entity.getForceUpdateCurrentVersion() == null) {
                    statement.a0(3);
                } else {
                    statement.n(3, adsJsonMapper.gson.f(entity.getForceUpdateCurrentVersion()));
                }
                // Booleans are stored as 1 or 0, and read treats any nonzero value as true, so a
                // stored 2 would also read back as true.
                statement.J(4, entity.getForceUpdateRequired() ? 1 : 0);
                bindAdsItem(statement, 5, entity.getAdsPlacementId());
                bindAdsItem(statement, 6, entity.getMediation());
                statement.J(7, entity.getUseMediation() ? 1 : 0);
                statement.J(8, entity.getUseAdmob() ? 1 : 0);
                bindAdsItem(statement, 9, entity.getAdmob());
            }

            @Override
            public String c() {
                // A row with the same id is replaced, so the table keeps one row.
                return "INSERT OR REPLACE INTO `force_update_ads` (`id`,`version`,`forceUpdateCurrentVersion`,"
                       + "`forceUpdateRequired`,`adsPlacementId`,`mediation`,`useMediation`,`useAdmob`,`admob`)"
                       + " VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Shared by columns 5, 6 and 9: a null AdsItem goes to a0, and any other is written as the
     * text that adsJsonMapper.toJson gives.
     */
    private void bindAdsItem(m1.c0.a.f statement, int index, AdsItem adsItem) {
        if (adsItem == null) {
            statement.a0(index);
        } else {
            statement.n(index, adsJsonMapper.toJson(adsItem));
        }
    }

    @Override
    public void insert(ForceUpdateAds forceUpdateAds) {
        database.b();
        // The call to n is reached only when the adapter returns normally, while f in finally runs
        // in every case, including when binding or the insert throws.
        database.c();
        try {
            insertionAdapter.f(forceUpdateAds);
            database.n();
        } finally {
            database.f();
        }
    }

    @Override
    public LiveData<ForceUpdateAds> getForceUpdateAds() {
        // This query object is built once and reused by every call of the callable, so it is
        // released in finalize and not after each read.
        final o query = o.e("SELECT * FROM force_update_ads LIMIT 1", 0);
        return database.e.b(new String[]{"force_update_ads"}, false, new Callable<ForceUpdateAds>() {
            @Override
            public ForceUpdateAds call() {
                return read(query);
            }

            // Releases the query once the callable is collected.
            @Override
            protected void finalize() {
                query.h();
            }
        });
    }

    @Override
    public ForceUpdateAds findForceUpdateAds() {
        // Here the query serves a single read, so it is released in finally as soon as read
        // returns or throws.
        final o query = o.e("SELECT * FROM force_update_ads LIMIT 1", 0);
        database.b();
        try {
            return read(query);
        } finally {
            query.h();
        }
    }

    /**
     * The first row, or null when the table is empty.
     */
    private ForceUpdateAds read(o query) {
        // Stays null when moveToFirst finds no row, which is how an empty table reaches callers.
        ForceUpdateAds result = null;
        Cursor cursor = m1.a0.v.b.b(database, query, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            int idIndex = MediaSessionCompat.J(cursor, "id");
            int versionIndex = MediaSessionCompat.J(cursor, "version");
            int currentVersionIndex = MediaSessionCompat.J(cursor, "forceUpdateCurrentVersion");
            int requiredIndex = MediaSessionCompat.J(cursor, "forceUpdateRequired");
            int adsPlacementIdIndex = MediaSessionCompat.J(cursor, "adsPlacementId");
            int mediationIndex = MediaSessionCompat.J(cursor, "mediation");
            int useMediationIndex = MediaSessionCompat.J(cursor, "useMediation");
            int useAdmobIndex = MediaSessionCompat.J(cursor, "useAdmob");
            int admobIndex = MediaSessionCompat.J(cursor, "admob");
            // LIMIT 1 leaves at most one row, so only the first is ever read.
            if (cursor.moveToFirst()) {
                ForceUpdateCurrentVersion currentVersion = cursor.isNull(currentVersionIndex) ? null
                        : adsJsonMapper.gson.b(cursor.getString(currentVersionIndex), ForceUpdateCurrentVersion.class);
                result = new ForceUpdateAds(
                        cursor.getInt(idIndex),
                        cursor.getInt(versionIndex),
                        currentVersion,
                        cursor.getInt(requiredIndex) != 0,
                        adsJsonMapper.fromJson(cursor.getString(adsPlacementIdIndex)),
                        adsJsonMapper.fromJson(cursor.getString(mediationIndex)),
                        cursor.getInt(useMediationIndex) != 0,
                        cursor.getInt(useAdmobIndex) != 0,
                        adsJsonMapper.fromJson(cursor.getString(admobIndex)));
            }
        } finally {
            // Closed in finally, so a failing JSON parse or column read does not leave the cursor
            // open.
            cursor.close();
        }
        return result;
    }
}
