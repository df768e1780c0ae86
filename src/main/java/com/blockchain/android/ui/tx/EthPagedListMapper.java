/*
 * Stateless function object that casts its input to a Listing and returns its pagedList field,
 * shared through INSTANCE.
 */
package com.blockchain.android.ui.tx;

import app.paging.Listing;

import m1.c.a.c.a;

public final class EthPagedListMapper<I, O> implements a {
    public static final EthPagedListMapper INSTANCE = new EthPagedListMapper<>();

    @Override
    public Object a(Object o) {
        return ((Listing) o).pagedList;
    }
}
