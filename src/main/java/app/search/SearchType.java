/*
 * Seven search kinds, split by target (block, transaction, address) and currency, numbered 1 to 7.
 */
package app.search;

public enum SearchType {
    SEARCH_BLOCK_ETH(1),
    SEARCH_BLOCK_TX_ETH(2),
    SEARCH_TX_BTC_BCH(3),
    SEARCH_BLOCK_BTC_BCH(4),
    SEARCH_ADDRESS_ETH(5),
    SEARCH_ADDRESS_BCH(6),
    SEARCH_ADDRESS_BTC(7);

    SearchType(int value) {
    }
}
