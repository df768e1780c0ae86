/*
 * Builds view models by reflection, passing the shared manager to their constructor that takes a
 * single b.
 */
package com.blockchain.android.domain.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import d.g.b.e.a.a.b

class UpdateViewModelProviderFactory(private val manager: b) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fails if modelClass has no such constructor.
        return modelClass.getConstructor(b::class.java).newInstance(manager) as T
    }
}
