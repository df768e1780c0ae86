/*
 * Holds the API and paging config used by the ethereum transaction list; unlike the bitcoin
 * holder, it creates no disposable container.
 */
package transactions.ethereum;

import app.network.api2.BlockchainApi2;

import i0.y.c.k;

import m1.w.y;

public final class EthDependencies {
    public final BlockchainApi2 api;
    public final y.c pageListConfig;

    public EthDependencies(BlockchainApi2 api, y.c pageListConfig) {
        k.e(api, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = api;
        this.pageListConfig = pageListConfig;
    }
}
