/*
 * Stateless Function singleton that returns a Listing's pagedList. BlocksViewModel passes it with
 * currencyResults to MediaSessionCompat.y0 to form currencyPagedList.
 */
package com.blockchain.android.ui.block;

import androidx.arch.core.util.Function;

import app.paging.Listing;

public final class CurrencyPagedListSelector<I, O> implements Function {
  public static final CurrencyPagedListSelector INSTANCE;

  @Override public Object apply(Object input) {
    return ((Listing) input).pagedList;
  }

  static {
    CurrencyPagedListSelector selector = new CurrencyPagedListSelector<>();
    INSTANCE = selector;
  }
}
