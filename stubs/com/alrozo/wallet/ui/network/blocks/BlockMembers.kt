// Stand-in for the bitcoinj members that BlockWalletViewModel calls under their obfuscated names, on
// the real classes: BlockChain.m = getChainHead, StoredBlock.c = getPrev (its BlockStoreException
// as the stand-in v1.b.h.b).
package com.alrozo.wallet.ui.network.blocks

import org.bitcoinj.core.BlockChain
import org.bitcoinj.core.StoredBlock
import org.bitcoinj.store.BlockStore
import org.bitcoinj.store.BlockStoreException

fun BlockChain.m(): StoredBlock? = chainHead

fun StoredBlock.c(store: BlockStore?): StoredBlock? = try {
    getPrev(store)
} catch (x: BlockStoreException) {
    throw v1.b.h.b(x)
}
