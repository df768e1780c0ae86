// Stand-in for org.bitcoinj.utils.ExchangeRate under its obfuscated name: a_5 = coin, b = fiat
// (held as its stand-in v1.b.j.f), a = coinToFiat, b(f) = fiatToCoin. It is the library's ExchangeRate, built from the real Fiat.
package v1.b.j;

import org.bitcoinj.core.Coin;
import org.bitcoinj.utils.ExchangeRate;

public class d_2 extends ExchangeRate {
    public final Coin a_5;
    public final f b;

    public d_2(Coin coin, f fiat) {
        super(coin, fiat.fiat);
        this.a_5 = coin;
        this.b = fiat;
    }

    public f a(Coin coin) {
        return new f(coinToFiat(coin));
    }

    public Coin b(f fiat) {
        return fiatToCoin(fiat.fiat);
    }
}
