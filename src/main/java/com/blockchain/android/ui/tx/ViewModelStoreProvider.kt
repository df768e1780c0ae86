/*
 * Fetches the ViewModelStore through the producer on every invocation and never holds the store
 * itself.
 */
package com.blockchain.android.ui.tx

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
