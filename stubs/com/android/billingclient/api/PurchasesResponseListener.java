// Stand-in for Play Billing's PurchasesResponseListener: gets the owned purchases (always an
// empty list here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
