/*
 * Orders AugmentedSkuDetails by getPriceAmountMicros, leaving the comparison of the two amounts to
 * a helper; other element types fail the cast with ClassCastException.
 */
package app.ui.upgrade;

import com.blockchain.android.model.billing.AugmentedSkuDetails;

import java.util.Comparator;

public final class SkuPriceComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return p1.a.p.i.a.C(((AugmentedSkuDetails) t1).getPriceAmountMicros(),
                ((AugmentedSkuDetails) t2).getPriceAmountMicros());
    }

}
