/*
 * Extracts networkState from a Listing; BlockDetailViewModel derives each chain's network-state
 * LiveData with one of the three shared instances.
 */
package com.blockchain.android.ui.block.detail;

import app.paging.Listing;

import m1.c.a.c.a;

public final class NetworkStateMapper<I, O> implements a {
    public static final NetworkStateMapper first;
    public static final NetworkStateMapper second;
    public static final NetworkStateMapper third;
    public final int kind;

    /**
     * All three kinds return the same field, so the choice of instance does not change the result;
     * only a kind outside 0 to 2, which the static instances never use, throws.
     */
    @Override
    public final Object a(Object o) {
        switch (this.kind) {
            case 0:
                return ((Listing) o).networkState;
            case 1:
                return ((Listing) o).networkState;
            case 2:
                return ((Listing) o).networkState;
            default:
                throw null;
        }
    }

    public NetworkStateMapper(int kind) {
        this.kind = kind;
    }

    static {
        first = new NetworkStateMapper<>(0);
        second = new NetworkStateMapper<>(1);
        third = new NetworkStateMapper<>(2);
    }
}
