/*
 * Builds any requested view model through its constructor taking one ReviewManager, passing the
 * held manager; classes lacking that constructor make getConstructor throw.
 */
package com.blockchain.android.domain.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewManager

class ReviewViewModelProviderFactory(private val manager: ReviewManager) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(
            ReviewManager::class.java
        ).newInstance(manager)
    }
}
