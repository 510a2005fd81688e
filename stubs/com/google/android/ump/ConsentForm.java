// Stand-in for UMP consent's ConsentForm: show() dismisses at once (no form is needed, consent is
// NOT_REQUIRED) and reports onConsentFormDismissed(null) on the main looper.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
