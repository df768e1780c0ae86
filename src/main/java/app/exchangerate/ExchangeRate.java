package app.exchangerate;

import java.util.Date;

import org.bitcoinj.core.Coin;

public final class ExchangeRate {

    public long id;

    public String currency;

    /**
     * Currency code of the fiat amount.
     */
    public String symbol;

    /**
     * When the rate was recorded.
     */
    public Date timestamp;

    /**
     * Coin amount of the rate.
     */
    public long rate;

    /**
     * Fiat amount of the rate, in units of {@link #symbol}.
     */
    public long precision;

    /**
     * Despite its name, rate holds the coin amount, and precision holds the fiat amount, not a
     * scale.
     */
    public v1.b.j.d_2 toPair() {
        return new v1.b.j.d_2(Coin.valueOf(rate), new v1.b.j.f(symbol, precision));
    }

    @Override
    public String toString() {
        return (ExchangeRate.class.getSimpleName()) + '[' + ((StringBuilder) v1.b.j.f.a.b(0, symbol).c(new v1.b.j.f(symbol, precision))).toString() + " per " + (Coin.valueOf(rate).toFriendlyString()) + ']';
    }

    public ExchangeRate(long id, String currency, String symbol, Date timestamp, long rate, long precision)
    {
        this.id = id;
        this.currency = currency;
        this.symbol = symbol;
        this.timestamp = timestamp;
        this.rate = rate;
        this.precision = precision;
    }

    /**
     * Copies the symbol and both amounts from the pair and stamps the current time; id is left at
     * 0.
     */
    public ExchangeRate(String currency, v1.b.j.d_2 pair) {
        this.currency = currency;
        this.symbol = pair.b.I;
        this.timestamp = new Date();
        this.rate = pair.a_5.value;
        this.precision = pair.b.b;
    }
}
