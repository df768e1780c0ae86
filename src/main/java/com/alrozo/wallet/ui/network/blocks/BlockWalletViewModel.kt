/*
 * Publishes a list of stored blocks from the blockchain service as LiveData, recomputed whenever
 * the service LiveData or the app's syncState emits. updateBlocks walks from blockChain.m()
 * through successive c(blockStore) calls and keeps at most 100 blocks. awaitTransaction waits for
 * the first Wallet from settingsRepository, then attaches a TransactionWatcher to the service
 * LiveData and returns the future handed to it. Further lazily created LiveData cover
 * transactions, address book entries and time ticks.
 */
package com.alrozo.wallet.ui.network.blocks

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.BaseApplication
import app.data.livedata.ServiceLiveData
import app.data.livedata.TimeTickLiveData
import app.data.livedata.TransactionsLiveData
import app.wallet.ui.screens.network.blocks.TransactionWatcher
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.android.service.BlockchainService
import com.blockchain.android.ui.main.MainViewModel
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.core.StoredBlock
import org.bitcoinj.core.Transaction
import org.bitcoinj.wallet.Wallet
import v1.b.h.b

@Suppress("unused")
class BlockWalletViewModel(val mApplication : Application): MainViewModel(mApplication) {
    //APPLICATION AS BASE APPLICATION
    val blockchainApp = mApplication as BaseApplication

    //BLOCKCHAIN SERVICE LIVE DATA
    val blockchainServiceLazy = lazy { ServiceLiveData(blockchainApp) }
    fun getBlockchainService() = blockchainServiceLazy.value

    //BLOCK LIVE DATA AUTO UPDATED
    val blocksLiveData = MediatorLiveData<List<StoredBlock>>().apply {
        // Calls getBlockchainService() during construction, so blockchainServiceLazy must stay
        // declared above this property or it is still null here.
        addSource(getBlockchainService()) {
            updateBlocks(this@BlockWalletViewModel)
        }
        addSource(blockchainApp.syncState) {
                updateBlocks(this@BlockWalletViewModel)
        }
    }

    companion object {
        fun updateBlocks(
                model: BlockWalletViewModel
        ) {
            // When the service LiveData has no value yet, blocksLiveData is left untouched; a
            // missing blockChain or blockStore sets it to null.
            model.getBlockchainService().value?.let { service ->
                model.blocksLiveData.value =
                        if (service.blockChain == null || service.blockStore == null) null
                        else {
                            var result: ArrayList<StoredBlock>? = null
                            // Put some limit on the blocks retrieved from the service, i.e. maximum 100 blocks
                            var storedBlock: StoredBlock? = service.blockChain?.m()
                            val TO_FETCH = 100
                            val blocks =
                                    ArrayList<StoredBlock>(TO_FETCH)
                            try {
                                // With 250 reachable blocks the loop adds 100 and breaks on the
                                // size check before taking another step; with 3 it ends when the
                                // step returns null, giving 3 blocks.
                                while (storedBlock != null) {
                                    blocks.add(storedBlock)
                                    if (blocks.size >= TO_FETCH) break
                                    storedBlock = storedBlock.c(service.blockStore)
                                }
                            } catch (x: b) {
                                // An exception of type b ends the walk but keeps the blocks
                                // collected so far.
                                BlockchainService.log.r("skipping blocks because of exception", x)
                            }
                            // An empty walk yields null, not an empty list.
                            if (!blocks.isEmpty()) result = blocks
                            result
                        }
            }
        }
    }

    // Registers a transaction watcher on the service once the wallet is available
    fun awaitTransaction(tx: Transaction): ListenableFuture<Transaction> {
        val resultFuture = SettableFuture.create<Transaction>()
        settingsRepository.observeForever(object : androidx.lifecycle.Observer<Wallet> {
            override fun onChanged(w: Wallet) {
                getBlockchainService().observeForever(TransactionWatcher(this, w, tx, resultFuture))
                // observeForever has no lifecycle to end it, so the observer removes itself after
                // the first wallet, and each call attaches exactly one watcher.
                this@BlockWalletViewModel.settingsRepository.removeObserver(this)
            }

        })
        return resultFuture
    }

    val walletServiceLazy = lazy { TransactionsLiveData(blockchainApp) }
    fun getWalletService() = walletServiceLazy.value

    val addressBookDaoLazy = lazy { AddressBookDatabase.getDatabase(blockchainApp).addressBookDao().observeAll() }

    val settingsLazy = lazy { TimeTickLiveData(blockchainApp) }

    val txHashLiveData = MutableLiveData<Sha256Hash>()
}
