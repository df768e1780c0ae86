/*
 * Four product codes, with ordinals 0 to 3 in declaration order.
 */
package com.blockchain.android.model.binance

enum class Product {
    BTC,
    ETH,
    LTC,
    XLM;
}
