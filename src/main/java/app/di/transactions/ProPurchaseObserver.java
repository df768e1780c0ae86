/*
 * Observer that casts each value to BlockchantPro and otherwise does nothing; INSTANCE holds a
 * shared object.
 */
package app.di.transactions;

import com.blockchain.android.model.billing.BlockchantPro;

import m1.r.h0;

public final class ProPurchaseObserver<T> implements h0 {
    public static final ProPurchaseObserver INSTANCE = new ProPurchaseObserver<>();

    @Override
    public void d(Object o) {
        BlockchantPro proState = (BlockchantPro) o;
        // ignore
    }
}
