/*
 * Stateless function object that casts its input to a Listing and returns its networkState field,
 * shared through INSTANCE.
 */
package com.blockchain.android.ui.tx;

import app.paging.Listing;

import m1.c.a.c.a;

public final class XlmNetworkStateMapper<I, O> implements a {
    public static final XlmNetworkStateMapper INSTANCE = new XlmNetworkStateMapper<>();

    @Override
    public Object a(Object o) {
        return ((Listing) o).networkState;
    }
}
