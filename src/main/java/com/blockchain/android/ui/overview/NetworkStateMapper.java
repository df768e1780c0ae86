/*
 * Returns a Listing's networkState field, cast to the caller's output type, through a single
 * shared INSTANCE.
 */
package com.blockchain.android.ui.overview;

import app.paging.Listing;

import m1.c.a.c.a;

/**
 * Maps a listing to its network state
 */
public final class NetworkStateMapper<I, O> implements a<I, O> {

  public static final NetworkStateMapper INSTANCE = new NetworkStateMapper();

  @SuppressWarnings("unchecked")
  @Override
  public O a(I i) {
    return (O) ((Listing) i).networkState;
  }
}
