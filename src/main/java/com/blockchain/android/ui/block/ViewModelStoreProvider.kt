/*
 * Asks the owner producer for the view model store on each call, so the owner is resolved only
 * when the store is actually needed.
 */
package com.blockchain.android.ui.block

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
