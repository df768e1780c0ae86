// Stand-in for org.bitcoinj.core.Transaction under its obfuscated name: f = getMessageSize. It is a
// Transaction itself, a copy of a real one (of(Transaction)) read from its serialized bytes.
package v1.b.a;

import org.bitcoinj.core.Transaction;

public class g0 extends Transaction {
    private g0(Transaction tx) {
        super(tx.getParams(), tx.bitcoinSerialize());
    }

    public static g0 of(Transaction tx) {
        return tx == null || tx instanceof g0 ? (g0) tx : new g0(tx);
    }

    public int f() {
        return getMessageSize();
    }
}
