/*
 * Stateless function object that casts its input to a Listing and returns that Listing's
 * networkState field, shared through INSTANCE.
 */
package com.blockchain.android.ui.tx;

import app.paging.Listing;

import m1.c.a.c.a;

public final class CurrencyNetworkStateMapper<I, O> implements a {
    public static final CurrencyNetworkStateMapper INSTANCE = new CurrencyNetworkStateMapper<>();

    @Override
    public Object a(Object o) {
        return ((Listing) o).networkState;
    }
}
