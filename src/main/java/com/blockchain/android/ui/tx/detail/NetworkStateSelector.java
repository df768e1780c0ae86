/*
 * A Function that casts its input to a Listing and returns its networkState. Two preset instances
 * differ only in their index, and TxDetailViewModel feeds them its BCH and BTC listings.
 */
package com.blockchain.android.ui.tx.detail;

import app.paging.Listing;

import androidx.arch.core.util.Function;

// Index 0 serves the BCH listing, index 1 the BTC listing.
public final class NetworkStateSelector<I, O> implements Function {
public static final NetworkStateSelector firstInstance = new NetworkStateSelector<>(0);
    public static final NetworkStateSelector secondInstance = new NetworkStateSelector<>(1);
    public final int index;

    @Override
    public final Object apply(Object obj) {
        // Both handled cases return the same field, so the index only tells the two instances
        // apart.
        switch (this.index) {
            case 0:
                return ((Listing) obj).networkState;
            case 1:
                return ((Listing) obj).networkState;
            default:
                // Throwing null raises a NullPointerException, so apply fails for any index other
                // than 0 or 1.
                throw null;
        }
    }


    public NetworkStateSelector(int index) {
        this.index = index;
    }

}
