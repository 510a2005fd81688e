// Stand-in for Play Core's ReviewManagerFactory: makes a ReviewManager whose review flow
// completes at once.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo() {
                });
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // Completes at once and shows nothing, unlike Play Core, which may show the review
                // dialog.
                return Tasks.forResult(null);
            }
        };
    }
}
