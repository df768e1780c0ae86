/*
 * Immutable pair of the API client and a y.c page-list configuration, both set once by the
 * constructor.
 */
package app.transactions.paging2;

import app.network.api2.BlockchainApi;

import m1.w.y;

public final class TransactionPagingParams {


    public TransactionPagingParams(BlockchainApi api, y.c pageListConfig) {

        this.api = api;
        this.pageListConfig = pageListConfig;
    }

    public final BlockchainApi api;

    public final y.c pageListConfig;

}
