/*
 * Extracts pagedList from a Listing; each chain's paged-list LiveData in BlockDetailViewModel is
 * derived with one of the three shared instances.
 */
package com.blockchain.android.ui.block.detail;

import app.paging.Listing;

import m1.c.a.c.a;

public final class PagedListMapper<I, O> implements a {
    public static final PagedListMapper first;
    public static final PagedListMapper second;
    public static final PagedListMapper third;
    public final int kind;

    /**
     * Every kind returns the same field, so first, second and third behave identically; a kind
     * outside 0 to 2 throws.
     */
    @Override
    public final Object a(Object o) {
        switch (this.kind) {
            case 0:
                return ((Listing) o).pagedList;
            case 1:
                return ((Listing) o).pagedList;
            case 2:
                return ((Listing) o).pagedList;
            default:
                throw null;
        }
    }

    public PagedListMapper(int kind) {
        this.kind = kind;
    }

    static {
        first = new PagedListMapper<>(0);
        second = new PagedListMapper<>(1);
        third = new PagedListMapper<>(2);
    }
}
