// Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core): the token that a
// review request gives and launchReviewFlow takes.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
