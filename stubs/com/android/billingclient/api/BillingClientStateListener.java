// Stand-in for Play Billing's BillingClientStateListener: told when the connection to the
// billing service is set up (always OK here) or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
