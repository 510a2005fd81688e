// Stand-in for Play Billing's PurchasesUpdatedListener: gets the outcome of a purchase flow. The
// stand-in only ever reports USER_CANCELED with no purchases.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
