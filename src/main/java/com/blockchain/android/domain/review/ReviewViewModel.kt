/*
 * Fetches review info in the background ahead of need and hands each finished result out once;
 * after notifyAskedForReview, no new fetch starts.
 */
package com.blockchain.android.domain.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ReviewViewModel(private val reviewManager: ReviewManager) : ViewModel() {
    private var alreadyAskedForReview = false
    private var reviewInfo: Deferred<ReviewInfo>? = null

    /**
     * Gives null while no fetch exists, it is still running, or it was cancelled; a completed
     * result is returned and cleared, so another preWarmReview is needed.
     */
    suspend fun obtainReviewInfo(): ReviewInfo? = withContext(Dispatchers.Main.immediate) {
        reviewInfo?.let {
            if (it.isCompleted && !it.isCancelled)
                it.getCompleted().also {
                    reviewInfo = null
                }
            else null
        }
    }

    fun preWarmReview() {
        if (alreadyAskedForReview) return
        // A pending or finished fetch is kept; only a missing or cancelled one is replaced by a
        // new request in the ViewModel's scope.
        reviewInfo = reviewInfo?.takeUnless { it.isCancelled }
                ?: viewModelScope.async {
            reviewManager.requestReview()
        }
    }

    fun notifyAskedForReview() {
        alreadyAskedForReview = true
    }
}
