/*
 * Compares DataSource items whose Transaction payload is a RecordsItem. a holds only when k.a
 * holds for the two whole items. b compares by kind: two Transactions by RecordsItem id, two
 * AdsItemViews by their view, and an old item of any other kind matches only a Loading new item.
 */
package app.diff;

import com.blockchain.android.model.xlm.RecordsItem;

import app.data.livedata.DataSource;

import i0.y.c.k;

import m1.z.d.p;

public final class RecordDiffCallback extends p.e {
    public static final RecordDiffCallback INSTANCE = new RecordDiffCallback();

    @Override
    public boolean a(Object dataSource, Object dataSource2) {
        DataSource dataSource3 = (DataSource) dataSource;
        DataSource dataSource4 = (DataSource) dataSource2;
        k.e(dataSource3, "oldItem");
        k.e(dataSource4, "newItem");
        return k.a(dataSource3, dataSource4);
    }

    @Override
    public boolean b(Object dataSource, Object dataSource2) {
        DataSource dataSource3 = (DataSource) dataSource;
        DataSource dataSource4 = (DataSource) dataSource2;
        k.e(dataSource3, "oldItem");
        k.e(dataSource4, "newItem");
        if (dataSource3 instanceof DataSource.Transaction) {
            if (dataSource4 instanceof DataSource.Transaction) {
                // Expects both payloads to be RecordsItem, since the cast throws otherwise. A
                // Transaction against any other kind of item gives false.
                return k.a(((RecordsItem) ((DataSource.Transaction) dataSource3).transaction).getId(), ((RecordsItem) ((DataSource.Transaction) dataSource4).transaction).getId());
            }
            return false;
        } else if (dataSource3 instanceof DataSource.AdsItemView) {
            if (dataSource4 instanceof DataSource.AdsItemView) {
                return k.a(((DataSource.AdsItemView) dataSource3).view, ((DataSource.AdsItemView) dataSource4).view);
            }
            return false;
        } else {
            // Reached for any old item that is neither Transaction nor AdsItemView. For example,
            // old Loading against new Loading gives true, and old Loading against a new
            // Transaction gives false.
            return dataSource4 instanceof DataSource.Loading;
        }
    }
}
