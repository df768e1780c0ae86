/*
 * Singleton callback for BlockchantPro values whose d method has an empty body, so every value
 * received is ignored.
 */
package app.home.data;

import com.blockchain.android.model.billing.BlockchantPro;

import m1.r.h0;

public final class BillingProObserver<T> implements h0<BlockchantPro> {
    public static final BillingProObserver INSTANCE = new BillingProObserver();

    @Override
    public final void d(BlockchantPro it) {
    }
}
