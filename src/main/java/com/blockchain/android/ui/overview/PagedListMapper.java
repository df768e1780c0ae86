package com.blockchain.android.ui.overview;

import app.paging.Listing;

import m1.c.a.c.a;

/**
 * Maps a listing to its paged list
 */
public final class PagedListMapper<I, O> implements a<I, O> {
  public static final PagedListMapper INSTANCE = new PagedListMapper();

  @SuppressWarnings("unchecked")
  @Override
  public O a(I i) {
    // Unchecked cast; the input must be a Listing or this throws ClassCastException.
    return (O) ((Listing) i).pagedList;
  }
}
