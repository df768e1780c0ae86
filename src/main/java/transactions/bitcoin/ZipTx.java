/*
 * A value object pairing a currency-keyed ticker map with a list of mempool transaction ids. Its
 * equals and hashCode are both based on the two final fields together.
 */
package transactions.bitcoin;

import com.blockchain.android.model.DataBase;

import app.outline.Outlines;

import i0.y.c.k;

import java.util.HashMap;
import java.util.List;

/**
 * The ticker map, keyed by currency code, paired with the mempool transaction ids, as the
 * transaction list's first load receives them.
 */
public final class ZipTx {
    public final HashMap<String, DataBase> tickers;
    public final List<String> mempool;

    public ZipTx(HashMap<String, DataBase> tickers, List<String> mempool) {
        k.e(tickers, "tickers");
        k.e(mempool, "mempool");
        this.tickers = tickers;
        this.mempool = mempool;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; any object that is not a ZipTx, null included, fails
        // instanceof and is unequal.
        if (this == other) {
            return true;
        }
        if (other instanceof ZipTx) {
            ZipTx that = (ZipTx) other;
            return k.a(this.tickers, that.tickers) && k.a(this.mempool, that.mempool);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as tickers × 31 + mempool; for example, hashes 2 and 5 give 67.
        // Both fields are dereferenced directly, and since map and list hash by contents, mutating
        // either changes the result.
        return this.tickers.hashCode() * 31 + this.mempool.hashCode();
    }

    @Override
    public String toString() {
        return Outlines.appendAndClose(Outlines.builderOf("ZipTx(tickers=").append(this.tickers).append(", mempool="), this.mempool, ")");
    }
}
