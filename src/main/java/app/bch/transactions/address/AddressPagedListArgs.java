package app.bch.transactions.address;

import app.network.api2.BlockchainApi;

import i0.y.c.k;

import m1.w.y;

/**
 * Pairs the BCH api with the paged list config for an address's transactions. Both must be
 * non-null.
 */
public final class AddressPagedListArgs {
    public final BlockchainApi api;
    public final y.c pageListConfig;

    public AddressPagedListArgs(BlockchainApi blockchainApi, y.c pageListConfig) {
        k.e(blockchainApi, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = blockchainApi;
        this.pageListConfig = pageListConfig;
    }
}
