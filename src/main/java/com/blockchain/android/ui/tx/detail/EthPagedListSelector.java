/*
 * A Function that casts its input to a Listing and returns its pagedList; TxDetailViewModel uses
 * it to derive the ETH paged-list LiveData.
 */
package com.blockchain.android.ui.tx.detail;

import app.paging.Listing;

import androidx.arch.core.util.Function;

public final class EthPagedListSelector<I, O> implements Function {
public static final EthPagedListSelector instance = new EthPagedListSelector<>();

    @Override
    public Object apply(Object obj) {
        // Any input that is not a Listing makes this cast throw ClassCastException.
        return ((Listing) obj).pagedList;
    }

}
