package app.di

import com.blockchain.android.MainActivity
import com.google.android.play.core.ktx.launchReview

internal class ShowReviewCoroutine(private val activity: MainActivity) {
    // Shows the in-app review flow when review info is available, then records that the user was asked.
    suspend operator fun invoke(): Unit =
        activity.reviewViewModel?.obtainReviewInfo()?.let { reviewInfo ->
            activity.reviewManager.launchReview(activity, reviewInfo)
            // Runs only after launchReview returns, and never when reviewViewModel or its review
            // info is null.
            activity.reviewViewModel?.notifyAskedForReview()
        } ?: Unit
}
