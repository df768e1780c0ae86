/*
 * A Function that casts its input to a Listing and returns its networkState; TxDetailViewModel
 * uses it to derive the ETH network-state LiveData.
 */
package com.blockchain.android.ui.tx.detail;

import app.paging.Listing;

import androidx.arch.core.util.Function;

public final class EthNetworkStateSelector<I, O> implements Function {
public static final EthNetworkStateSelector instance = new EthNetworkStateSelector<>();

    @Override
    public Object apply(Object obj) {
        // Any input that is not a Listing makes this cast throw ClassCastException.
        return ((Listing) obj).networkState;
    }

}
