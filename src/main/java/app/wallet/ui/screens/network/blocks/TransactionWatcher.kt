package app.wallet.ui.screens.network.blocks

import androidx.lifecycle.Observer
import com.blockchain.android.service.BlockchainService
import org.bitcoinj.wallet.Wallet

/**
 * Registered on the blockchain service by BlockWalletViewModel.awaitTransaction once [wallet] is
 * loaded ([walletObserver] is the observer that waited for it). The caller hands it neither the
 * awaited transaction nor its future, so it has nothing to report: it only holds the two.
 */
class TransactionWatcher(
    val walletObserver: Observer<Wallet>,
    val wallet: Wallet
) : Observer<BlockchainService?> {
    override fun onChanged(value: BlockchainService?) {
    }
}
