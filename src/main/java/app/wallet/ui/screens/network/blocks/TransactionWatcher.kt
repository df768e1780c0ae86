package app.wallet.ui.screens.network.blocks

import androidx.lifecycle.Observer
import com.alrozo.wallet.ui.send.completeWhenSeen
import com.blockchain.android.service.BlockchainService
import com.google.common.util.concurrent.SettableFuture
import org.bitcoinj.core.Transaction
import org.bitcoinj.wallet.Wallet

/**
 * Registered on the blockchain service by BlockWalletViewModel.awaitTransaction once [wallet] is
 * loaded ([walletObserver] is the observer that waited for it). Once the service is bound, [future]
 * is done with [tx] when a peer has announced it back or a block holds it, at once if that happened
 * before.
 */
class TransactionWatcher(
    val walletObserver: Observer<Wallet>,
    val wallet: Wallet,
    val tx: Transaction,
    val future: SettableFuture<Transaction>
) : Observer<BlockchainService?> {
    override fun onChanged(value: BlockchainService?) {
        if (value != null) completeWhenSeen(tx, future)
    }
}
