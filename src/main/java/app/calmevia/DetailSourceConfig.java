/*
 * Holds a BlockchainApi2 together with a pageListConfig value; the constructor passes both to k.e
 * with their names before storing them.
 */
package app.calmevia;

import app.network.api2.BlockchainApi2;

import i0.y.c.k;

import m1.w.y;

public final class DetailSourceConfig {
    public final BlockchainApi2 api;
    public final y.c pageListConfig;

    public DetailSourceConfig(BlockchainApi2 blockchainApi2, y.c pageListConfig) {
        k.e(blockchainApi2, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = blockchainApi2;
        this.pageListConfig = pageListConfig;
    }
}
