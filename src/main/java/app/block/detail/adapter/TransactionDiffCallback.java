/*
 * Decides when two entries of a mixed list are the same item (a) and when their contents match
 * (b). The list can hold transactions, blocks, native ad managers, ad views and Integer items.
 * Both methods branch on the old item's runtime type and need the new item to be of the same type.
 * A mismatched pair reaches the last check and yields false unless both are ad views. The class
 * keeps no state, so the shared INSTANCE can be reused.
 */
package app.block.detail.adapter;

import app.data.livedata.DataSource;

import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;
import com.facebook.ads.NativeAdsManager;

import i0.y.c.k;

import m1.z.d.p;

public final class TransactionDiffCallback extends p.e<Object> {

    public static final TransactionDiffCallback INSTANCE = new TransactionDiffCallback();

    /**
     * Identity check: transactions match by txid and blocks by hash. Ad managers match when their
     * isLoaded flags agree, and any two Integer items count as the same whatever their values,
     * e.g. 5 and 7.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        k.e(oldItem, "oldItem");
        k.e(newItem, "newItem");
        if (oldItem instanceof TransactionsResponse) {
            return newItem instanceof TransactionsResponse && k.a(((TransactionsResponse) oldItem).getTxid(), ((TransactionsResponse) newItem).getTxid());
        } else if (oldItem instanceof NativeAdsManager && newItem instanceof NativeAdsManager) {
            return ((NativeAdsManager) oldItem).isLoaded() == ((NativeAdsManager) newItem).isLoaded();
        } else if (oldItem instanceof BtcBlocksResponse && newItem instanceof BtcBlocksResponse) {
            return k.a(((BtcBlocksResponse) oldItem).getHash(), ((BtcBlocksResponse) newItem).getHash());
        } else if (oldItem instanceof Integer && newItem instanceof Integer) {
            return true;
        }
        return oldItem instanceof DataSource.AdsItemView && newItem instanceof DataSource.AdsItemView;
    }

    /**
     * Content check: transactions and blocks use the same keys as a. Ad managers and Integer items
     * are compared as whole objects through k.a, so Integer items 5 and 7 pass a but can differ
     * here.
     */
    @Override
    public boolean b(Object oldItem, Object newItem) {
        k.e(oldItem, "oldItem");
        k.e(newItem, "newItem");
        if (oldItem instanceof TransactionsResponse) {
            return (newItem instanceof TransactionsResponse) && k.a(((TransactionsResponse) oldItem).getTxid(), ((TransactionsResponse) newItem).getTxid());
        } else if (oldItem instanceof NativeAdsManager && newItem instanceof NativeAdsManager) {
            return k.a(oldItem, newItem);
        } else if (oldItem instanceof BtcBlocksResponse && newItem instanceof BtcBlocksResponse) {
            return k.a(((BtcBlocksResponse) oldItem).getHash(), ((BtcBlocksResponse) newItem).getHash());
        } else if (oldItem instanceof Integer && newItem instanceof Integer) {
            return k.a(oldItem, newItem);
        }
        return oldItem instanceof DataSource.AdsItemView && newItem instanceof DataSource.AdsItemView;
    }

}
