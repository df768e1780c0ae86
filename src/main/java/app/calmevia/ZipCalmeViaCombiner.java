/*
 * Builds a CalmeViaSource.ZipCalmeVia from an EthLatestBlock and a TransactionsItem.
 * CalmeViaZipper sends every pair of results through the single shared instance, so the combining
 * logic lives only in p.
 */
package app.calmevia;

import com.blockchain.android.model.blockchain.eth.EthLatestBlock;
import com.blockchain.android.model.blockchain.eth.TransactionsItem;

import i0.y.b.o;
import i0.y.c.j;
import i0.y.c.k;

public final class ZipCalmeViaCombiner extends j implements o {
    public static final ZipCalmeViaCombiner instance = new ZipCalmeViaCombiner();

    @Override
    public Object p(Object first, Object second) {
        // The arguments are cast by position, first as EthLatestBlock and second as
        // TransactionsItem; passing them the other way round throws ClassCastException.
        EthLatestBlock ethLatestBlock = (EthLatestBlock) first;
        TransactionsItem transactionsItem = (TransactionsItem) second;
        k.e(ethLatestBlock, "p1");
        k.e(transactionsItem, "p2");
        return new CalmeViaSource.ZipCalmeVia(ethLatestBlock, transactionsItem);
    }

    /**
     * The descriptor names ZipCalmeVia's two-argument constructor. Keep it in step if that
     * constructor changes.
     */
    public ZipCalmeViaCombiner() {
        super(2, CalmeViaSource.ZipCalmeVia.class, "<init>",
                "<init>(Lcom/blockchain/android/model/blockchain/eth/EthLatestBlock;Lcom/blockchain/android/model/blockchain/eth/TransactionsItem;)V",
                0);
    }
}
