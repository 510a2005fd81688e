// Stand-in for Play Core's ReviewInfo: the token of a review flow, from
// ReviewManager.requestReviewFlow().
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
