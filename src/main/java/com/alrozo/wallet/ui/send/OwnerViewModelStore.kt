/*
 * Supplies a ViewModelStore lazily: each call asks the producer for its owner and returns that
 * owner's store.
 */
package com.alrozo.wallet.ui.send

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
