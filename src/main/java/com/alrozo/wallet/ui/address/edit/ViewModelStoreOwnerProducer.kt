/*
 * Turns an owner supplier into a store supplier, resolving the owner's ViewModelStore only when
 * invoked.
 */
package com.alrozo.wallet.ui.address.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
