// Stand-in for Play Billing's BillingClient. It connects at once (OK) and answers unpaid: product
// queries return the products asked for (a subscription gets one base-plan offer with one offer
// token and one pricing phase whose period - P1W, P1M or P1Y - is read from "week"/"month"/"year"
// in its id, a one-time product a price), purchase queries answer OK with an empty list,
// launchBillingFlow() reports USER_CANCELED with no purchases to the PurchasesUpdatedListener, and
// acknowledging answers ITEM_NOT_OWNED, as the stand-in owns no purchases. Nothing here can make
// it answer paid. Callbacks run on the main looper; calls made while not connected answer
// SERVICE_DISCONNECTED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BillingClient {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Builds a client even when enablePendingPurchases was never called and ignores the
         * context, whereas the real Play Billing builder throws IllegalArgumentException without
         * pending purchases enabled.
         */
        public BillingClient build() {
            return new UnpaidClient(listener);
        }
    }

    private static final class UnpaidClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesListener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile int state = ConnectionState.DISCONNECTED;

        UnpaidClient(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private BillingResult readiness() {
            return isReady() ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Connects at once, always reports OK and never calls onBillingServiceDisconnected;
            // the real client binds to the Play Store service and can fail or lose the connection.
            state = ConnectionState.CONNECTED;
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            state = ConnectionState.CLOSED;
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Answers OK for every feature once connected, whereas the real client can answer
            // FEATURE_NOT_SUPPORTED.
            return readiness();
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            BillingResult status = readiness();
            List<ProductDetails> details = new ArrayList<>();
            if (status.getResponseCode() == BillingResponseCode.OK) {
                try {
                    for (QueryProductDetailsParams.Product product : params.getProductList()) {
                        // Every product id asked for gets details, even one no store knows; the
                        // real client leaves unknown ids out of its answer.
                        details.add(new ProductDetails(describe(product.getProductId(), product.getProductType()).toString()));
                    }
                } catch (JSONException e) {
                    status = result(BillingResponseCode.ERROR, e.getMessage());
                    details.clear();
                }
            }
            BillingResult answer = status;
            mainHandler.post(() -> listener.onProductDetailsResponse(answer, details));
        }

        /** Details of a product: period from its id, price from its period. */
        private static JSONObject describe(String productId, String productType) throws JSONException {
            String id = productId.toLowerCase(Locale.ROOT);
            String period = id.contains("week") ? "P1W" : id.contains("year") ? "P1Y" : "P1M";
            // Prices are fixed by period here, not taken from the store: an id such as
            // monthly_premium has neither week nor year, so it is P1M at 2990000 micros, formatted
            // as $2.99.
            long micros = "P1W".equals(period) ? 990_000L : "P1Y".equals(period) ? 19_990_000L : 2_990_000L;
            JSONObject price = new JSONObject()
                    .put("priceAmountMicros", micros)
                    .put("priceCurrencyCode", "USD")
                    .put("formattedPrice", String.format(Locale.US, "$%.2f", micros / 1_000_000.0));
            JSONObject json = new JSONObject()
                    .put("productId", productId)
                    .put("type", productType)
                    .put("title", productId)
                    .put("name", productId)
                    .put("description", productId);
            if (ProductType.SUBS.equals(productType)) {
                price.put("billingPeriod", period)
                        .put("billingCycleCount", 0)
                        .put("recurrenceMode", ProductDetails.RecurrenceMode.INFINITE_RECURRING);
                JSONObject offer = new JSONObject()
                        .put("basePlanId", productId)
                        .put("offerIdToken", "offer-token-" + productId)
                        .put("offerTags", new JSONArray())
                        .put("pricingPhases", new JSONArray().put(price));
                json.put("subscriptionOfferDetails", new JSONArray().put(offer));
            } else {
                json.put("oneTimePurchaseOfferDetails", price);
            }
            return json;
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            queryPurchasesAsync(params.getProductType(), listener);
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
            BillingResult status = readiness();
            // Always an empty list, whereas the real client returns the purchases the user owns.
            mainHandler.post(() -> listener.onQueryPurchasesResponse(status, new ArrayList<>()));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult status = readiness();
            if (status.getResponseCode() != BillingResponseCode.OK) {
                return status;
            }
            if (purchasesListener != null) {
                // Reports a user cancel with a null purchase list instead of showing the purchase
                // screen.
                mainHandler.post(() -> purchasesListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
            }
            return status;
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            BillingResult status = readiness();
            BillingResult answer = status.getResponseCode() != BillingResponseCode.OK ? status
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase owns this token.");
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
        }
    }
}
