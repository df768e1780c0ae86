package app.fee;

import org.bitcoinj.core.Coin;

/**
 * The fee priorities that the send screen's spinner offers, each with the fee it pays per
 * kilobyte of transaction.
 */
public enum FeePriority {
    ECONOMIC(Coin.valueOf(10_000)),
    NORMAL(Coin.valueOf(25_000)),
    PRIORITY(Coin.valueOf(60_000));

    public final Coin feePerKb;

    FeePriority(Coin feePerKb) {
        this.feePerKb = feePerKb;
    }
}
