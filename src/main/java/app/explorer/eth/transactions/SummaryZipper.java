/*
 * Builds an EthAddressZip from three positional arguments; h uses it, through SummaryZipAdapter,
 * to combine the latest block, the address summary and the transaction response.
 */
package app.explorer.eth.transactions;

import com.blockchain.android.model.blockchain.eth.EthLatestBlock;
import com.blockchain.android.model.blockchain.eth.address.EthAddressSummaryResponse;
import com.blockchain.android.model.blockchain.eth.address.EthAddressTxResponse;

import i0.y.b.p;
import i0.y.c.j;

public final class SummaryZipper extends j implements p {
    public static final SummaryZipper INSTANCE = new SummaryZipper();

    public SummaryZipper() {
        // The values passed up describe the target: three parameters, EthAddressZip's constructor,
        // and a signature listing the block, summary and transaction response types.
        super(3, AddressTransactionsDataSource.EthAddressZip.class, "<init>", "<init>(Lcom/blockchain/android/model/blockchain/eth/EthLatestBlock;Lcom/blockchain/android/model/blockchain/eth/address/EthAddressSummaryResponse;Lcom/blockchain/android/model/blockchain/eth/address/EthAddressTxResponse;)V", 0);
    }

    @Override
    public AddressTransactionsDataSource.EthAddressZip e(Object p1, Object p2, Object p3) {
        // The casts follow argument order, so callers must pass block, summary and transaction
        // response in that order; the summary may be null.
        return new AddressTransactionsDataSource.EthAddressZip((EthLatestBlock) p1, (EthAddressSummaryResponse) p2, (EthAddressTxResponse) p3);
    }
}
