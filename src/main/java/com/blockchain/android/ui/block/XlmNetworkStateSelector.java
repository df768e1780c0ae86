/*
 * Extracts networkState from a Listing input, and any non-Listing input fails the cast.
 * BlocksViewModel uses its INSTANCE to build xlmNetworkState.
 */
package com.blockchain.android.ui.block;

import androidx.arch.core.util.Function;

import app.paging.Listing;

public final class XlmNetworkStateSelector<I, O> implements Function {
  public static final XlmNetworkStateSelector INSTANCE;

  @Override public Object apply(Object input) {
    return ((Listing) input).networkState;
  }

  static {
    XlmNetworkStateSelector selector = new XlmNetworkStateSelector<>();
    INSTANCE = selector;
  }
}
