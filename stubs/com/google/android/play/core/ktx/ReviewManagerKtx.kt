// Stand-in for the review part of com.google.android.play.core.ktx (Play Core ktx, which no
// registry serves): requestReview and launchReview, handing on to ReviewManager. The stand-in
// tasks are complete when made, so their result is read at once.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().result

suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).result
}
