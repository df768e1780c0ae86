/*
 * Combines a latest-block result with a transaction response into an EthAddressZip without a
 * summary, for the later-page loads in f.
 */
package app.explorer.eth.transactions;

import com.blockchain.android.model.blockchain.eth.EthLatestBlock;
import com.blockchain.android.model.blockchain.eth.address.EthAddressTxResponse;

import i0.y.c.k;

public final class BlockTxZipper<T1, T2, R> implements p1.a.p.e.b {
    public static final BlockTxZipper INSTANCE = new BlockTxZipper<>();

    @Override
    public AddressTransactionsDataSource.EthAddressZip a(Object t1, Object t2) {
        // Arguments are cast by position, so the block must come first and the transaction
        // response second; swapping them throws ClassCastException.
        EthLatestBlock block = (EthLatestBlock) t1;
        EthAddressTxResponse response = (EthAddressTxResponse) t2;
        k.d(block, "t1");
        k.d(response, "t2");
        return new AddressTransactionsDataSource.EthAddressZip(block, null, response);
    }
}
