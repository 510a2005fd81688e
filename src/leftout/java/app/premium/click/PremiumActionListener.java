// Left out of the build: the Play Billing launchBillingFlow internals (BillingClient, params builders, buy-intent Bundle, ProxyBillingActivity launch) that R8 inlined into the subscribe click; the click now calls BillingClient.launchBillingFlow.
// Moved unchanged from src/main/java/app/premium/click/PremiumActionListener.java (first commit); each block keeps its original line range.

// @@ -14,17 +14,5 @@ import android.view.View;
import billing.BillingConnection;
import billing.EffectOptions;
import billing.FlowParams;
import billing.PlanGroup;
import billing.PlanInfo;
import billing.PlanParams;
import billing.PurchasesListener;
import billing.ResultCodes;
import billing.SongListAdapter;

import checks.MediaItemFactory;

import collect.ArrayFixedList;
import collect.FixedList;
import collect.FixedListIterator;

import com.android.billingclient.api.ProxyBillingActivity;
// @@ -34,6 +21,0 @@ import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slide
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.play_billing.b2_2;

import common.UpdateParams;

import data.MutablePair;
// @@ -41,3 +22,0 @@ import data.MutablePair;
import events.Event;

import java.util.ArrayList;
// @@ -45,7 +23,0 @@ import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.BillingTask;
// @@ -53,8 +24,0 @@ import tasks.BillingTask;
import ui.MotionUtils;

/**
 * One listener class serves several premium-page buttons, and the action value picks the
 * behaviour. 0 opens the store's subscription management page, 1 opens the privacy policy, 2
 * connects the billing client, 3 and 4 select a plan, and every other value launches the purchase
 * flow for the plan held in weeklyProductDetails.
 */
// @@ -113 +77 @@ public final class PremiumActionListener implements View.OnClickListener {
                page.billingClient.connect(new PurchaseListener(page));
// @@ -120 +84 @@ public final class PremiumActionListener implements View.OnClickListener {
                page.weeklyProductDetails = page.yearlyProductDetails;
// @@ -123,2 +87,2 @@ public final class PremiumActionListener implements View.OnClickListener {
                page.strlyTick.setVisibility(4);
                /**
                 * Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so this plan shows only
                 * monthlytick, while the other plan branch below hides both ticks.
                 */
                page.monthlytick.setVisibility(0);
// @@ -131,9 +95,9 @@ public final class PremiumActionListener implements View.OnClickListener {
                MotionUtils.c(page, R.color.black, page.strTitle);
                /**
                 * The month row's three views are paired with R.color.white and the weekly and
                 * year rows with R.color.black, which sets the month row apart as the chosen one;
                 * the other plan branch swaps these so the year row gets white instead.
                 */
                MotionUtils.c(page, R.color.black, page.strPerWeek);
                MotionUtils.c(page, R.color.black, page.strPrice);
                MotionUtils.c(page, R.color.white, page.monthTitle);
                MotionUtils.c(page, R.color.white, page.monthPerMonth);
                MotionUtils.c(page, R.color.white, page.monthPrice);
                MotionUtils.c(page, R.color.black, page.yearTitle);
                MotionUtils.c(page, R.color.black, page.yearPerYear);
                MotionUtils.c(page, R.color.black, page.yearPrice);
// @@ -142,2 +106,2 @@ public final class PremiumActionListener implements View.OnClickListener {
                MotionUtils.c(page, R.color.red, page.topLeftText);
                /**
                 * The two top-left texts always take opposite colours, red for the first and white
                 * for the second here, and the other plan branch reverses the pair.
                 */
                MotionUtils.c(page, R.color.white, page.topLeftSecondText);
// @@ -150,3 +114,3 @@ public final class PremiumActionListener implements View.OnClickListener {
                page.weeklyProductDetails = page.subscriptionDetails;
                /**
                 * Picking this plan stores subscriptionDetails in weeklyProductDetails, the field
                 * the purchase branch reads, so the plan button clicked last decides what is
                 * bought; both ticks are made invisible for this choice.
                 */
                page.strlyTick.setVisibility(4);
                page.monthlytick.setVisibility(4);
// @@ -159,9 +123,9 @@ public final class PremiumActionListener implements View.OnClickListener {
                MotionUtils.c(page, R.color.black, page.strTitle);
                /**
                 * Here only the year row's three views are paired with R.color.white, the mirror
                 * image of the month selection above.
                 */
                MotionUtils.c(page, R.color.black, page.strPerWeek);
                MotionUtils.c(page, R.color.black, page.strPrice);
                MotionUtils.c(page, R.color.black, page.monthTitle);
                MotionUtils.c(page, R.color.black, page.monthPerMonth);
                MotionUtils.c(page, R.color.black, page.monthPrice);
                MotionUtils.c(page, R.color.white, page.yearTitle);
                MotionUtils.c(page, R.color.white, page.yearPerYear);
                MotionUtils.c(page, R.color.white, page.yearPrice);
// @@ -170,2 +134,2 @@ public final class PremiumActionListener implements View.OnClickListener {
                MotionUtils.c(page, R.color.white, page.topLeftText);
                MotionUtils.c(page, R.color.red, page.topLeftSecondText);
// @@ -178 +142 @@ public final class PremiumActionListener implements View.OnClickListener {
                PlanInfo selected = page.weeklyProductDetails;
// @@ -181,18 +145 @@ public final class PremiumActionListener implements View.OnClickListener {
                    // Build the parameters for the selected product
                    MutablePair builder = new MutablePair(13, false);
                    /**
                     * builder.first holds the product and builder.second the offer token; the
                     * checks below read both back from the pair, and PlanParams is made from it.
                     */
                    builder.first = selected;
                    /**
                     * The one-time offer is consulted only when oneTimeOffer() returns non-null,
                     * and its token is stored only when that token is itself non-null.
                     */
                    if (selected.oneTimeOffer() != null) {
                        selected.oneTimeOffer().getClass();
                        String oneTimeToken = selected.oneTimeOffer().token;
                        if (oneTimeToken != null) {
                            builder.second = oneTimeToken;
                        }
                    }
                    /**
                     * Only the first entry of the chosen plan's subscriptionOffers supplies this
                     * token, so the order of that list decides which offer is bought; the token is
                     * then written into builder.second.
                     */
                    String offerToken = ((PlanGroup) page.weeklyProductDetails.subscriptionOffers.get(0)).offerToken;
                    // A null or empty token is rejected before the request is built.
// @@ -202,368 +149,6 @@ public final class PremiumActionListener implements View.OnClickListener {
                    builder.second = offerToken;
                    /**
                     * The pair is checked before use: a product is required, and a product whose
                     * subscriptionOffers is non-null must also have an offer token, while one with
                     * null subscriptionOffers may carry a null token.
                     */
                    PlanInfo details = (PlanInfo) builder.first;
                    if (details == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (details.subscriptionOffers != null && offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    /**
                     * PlanParams carries the product and offer token from here on; later steps
                     * read its details and offerToken fields rather than the pair.
                     */
                    PlanParams params = new PlanParams(builder);
                    FixedListIterator emptyIterator = FixedList.emptyIterator;
                    /**
                     * The single PlanParams passes through checkElements and fromArray as a
                     * one-element array and is then copied into an ArrayList, the list every later
                     * check and the product list are built from.
                     */
                    Object[] items = {params};
                    MediaItemFactory.checkElements(1, items);
                    ArrayFixedList wrapped = FixedList.fromArray(1, items);
                    ArrayList list = new ArrayList<>(wrapped);
                    /**
                     * hasItems is reused below for packageNameSet; an empty list stops the flow
                     * here with IllegalArgumentException.
                     */
                    boolean hasItems = !list.isEmpty();
                    if (!hasItems) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    /**
                     * The first entry is the reference: each later entry must be non-null and
                     * share its productType unless that entry is play_pass_subs. With the single
                     * entry built above only index 0 is visited, so only the null check applies.
                     */
                    PlanParams first = (PlanParams) list.get(0);
                    for (int i = 0; i < list.size(); i++) {
                        PlanParams item = (PlanParams) list.get(i);
                        if (item == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            PlanInfo itemDetails = item.details;
                            if (!itemDetails.productType.equals(first.details.productType) && !itemDetails.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    /**
                     * Package names come from each product's JSON; the comparison is skipped
                     * whenever either the first product or the entry is play_pass_subs, and the
                     * first product is also compared with itself, which matches.
                     */
                    String packageName = first.details.json.optString("packageName");
                    for (PlanParams item : (ArrayList<PlanParams>) list) {
                        if (!first.details.productType.equals("play_pass_subs") && !item.details.productType.equals("play_pass_subs")
                                && !packageName.equals(item.details.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    /**
                     * packageNameSet is true only when the first product's JSON has a non-empty
                     * packageName; later it counts as an extra parameter and can end the launch
                     * with extraParamsUnsupported on a client lacking that support.
                     */
                    FlowParams flowParams = new FlowParams();
                    flowParams.packageNameSet = hasItems && !((PlanParams) list.get(0)).details.json.optString("packageName").isEmpty();
                    flowParams.accountId = null;
                    flowParams.profileId = null;
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    /**
                     * The update parameters are all empty, with no old token, prorationMode 0 and
                     * no external transaction id, so the bundle built later leaves out
                     * prorationMode, oldSkuPurchaseToken and originalExternalTransactionId.
                     */
                    UpdateParams update = new UpdateParams(8, (byte) 0);
                    update.oldToken = null;
                    update.prorationMode = 0;
                    update.externalTransactionId = null;
                    flowParams.update = update;
                    /**
                     * legacyDetails starts empty, so legacyList below is empty, the multi-item
                     * check passes, and the bundle is filled from the product list rather than
                     * from legacy entries.
                     */
                    flowParams.legacyDetails = new ArrayList<>();
                    /**
                     * With personalized false, isOfferPersonalizedByDeveloper is left out of the
                     * bundle and this flag does not count as an extra parameter.
                     */
                    flowParams.personalized = false;
                    /**
                     * productParams is read back later as the product list: its first element
                     * supplies the id and type sent, and each element adds an offer token to the
                     * bundle.
                     */
                    flowParams.productParams = com.google.android.gms.internal.play_billing.e_2.r(list);
                    BillingConnection client = page.billingClient;
                    Event result;
                    /**
                     * The nested labels route every outcome to one exit: breaking out of launch
                     * leaves result already set, reportEvent ends by logging the prepared failure
                     * and notifying, and reportCode ends by logging logCode with result and
                     * notifying.
                     */
                    launch: {
                        // A purchase needs both an updates receiver and its listener on the
                        // client; without them the flow logs missingListener with code 12 and,
                        // unlike the other failures, never calls notifyResult.
                        if (client.updatesReceiver != null && (PurchasesListener) client.updatesReceiver.listener != null) {
                            b2_2 failure;
                            reportEvent: {
                                // A client that is not ready fails with disconnected, logged with
                                // code 2 through the shared tail of reportEvent.
                                if (!client.isReady()) {
                                    result = ResultCodes.disconnected;
                                    failure = SongListAdapter.failure(2, 2, result);
                                } else {
                                    // legacyList is a fresh copy of legacyDetails, so the size
                                    // checks and the legacy bundle branch below read this copy
                                    // rather than flowParams.
                                    ArrayList legacyList = new ArrayList<>();
                                    legacyList.addAll((ArrayList) flowParams.legacyDetails);
                                    com.google.android.gms.internal.play_billing.e_2 productList = (com.google.android.gms.internal.play_billing.e_2) flowParams.productParams;
                                    Iterator legacyIterator = legacyList.iterator();
                                    w71.s(legacyIterator.hasNext() ? legacyIterator.next() : null);
                                    // The product id and type sent come from the first
                                    // product-list entry; productList must hold at least one
                                    // entry, because none leaves firstParams null and the next
                                    // dereference throws NullPointerException.
                                    com.google.android.gms.internal.play_billing.c_2 productIterator = (com.google.android.gms.internal.play_billing.c_2) productList.iterator();
                                    PlanParams firstParams = (PlanParams) (productIterator.hasNext() ? productIterator.next() : null);
                                    PlanInfo firstDetails = firstParams.details;
                                    String productId = firstDetails.productId;
                                    String productType = firstDetails.productType;
                                    // Only products of type subs need subscriptionsSupported; any
                                    // other type passes, and a subs product on an unsupported
                                    // client falls through to subscriptionsUnsupported with code
                                    // 9.
                                    if (!productType.equals("subs") || client.subscriptionsSupported) {
                                        UpdateParams updateParams;
                                        // Code logged together with the failing result
                                        int logCode;
                                        // Any extra parameter requires extraParamsSupported. On
                                        // this click accountId, profileId and
                                        // externalTransactionId are null, prorationMode is 0 and
                                        // personalized is false, so packageNameSet alone decides:
                                        // a product JSON with a packageName on a client without
                                        // that support ends with extraParamsUnsupported and log
                                        // code 18.
                                        if ((flowParams.accountId != null || flowParams.profileId != null
                                                || (String) (updateParams = (UpdateParams) flowParams.update).externalTransactionId != null
                                                || updateParams.prorationMode != 0 || flowParams.packageNameSet || flowParams.personalized)
                                                && !client.extraParamsSupported) {
                                            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            result = ResultCodes.extraParamsUnsupported;
                                            logCode = 18;
                                        } else {
                                            reportCode: {
                                                int failureCode;
                                                // More than one legacy entry requires
                                                // multiItemSupported, otherwise multiItemUnsupported
                                                // with code 19; legacyList is empty on this click,
                                                // so this check passes.
                                                if (legacyList.size() > 1 && !client.multiItemSupported) {
                                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                                    result = ResultCodes.multiItemUnsupported;
                                                    failureCode = 19;
                                                } else {
                                                    // A non-empty product list requires
                                                    // productDetailsSupported; otherwise control drops
                                                    // to the productDetailsUnsupported result below with
                                                    // code 20.
                                                    if (productList.isEmpty() || client.productDetailsSupported) {
                                                        Activity hostActivity = page;
                                                        Future future;
                                                        int requestLogCode;
                                                        // A client with extra-params support gets a full
                                                        // request bundle sent through EffectOptions, and
                                                        // requestLogCode becomes 78; any other client sends
                                                        // only the product id and type through BillingTask
                                                        // with requestLogCode 80. requestLogCode is used
                                                        // later when a failing response is null.
                                                        if (client.extraParamsSupported) {
                                                            boolean pendingEnabled = client.pendingPurchasesEnabled;
                                                            client.config.getClass();
                                                            client.config.getClass();
                                                            boolean alternativeEnabled = client.alternativeBillingEnabled;
                                                            String skuId = productId;
                                                            String libraryVersion = client.libraryVersion;
                                                            // Each optional key in this group is written only
                                                            // when its value is non-empty or true, so an absent
                                                            // key stands for the default;
                                                            // playBillingLibraryVersion is the one key here
                                                            // written unconditionally.
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                            int prorationMode = ((UpdateParams) flowParams.update).prorationMode;
                                                            if (prorationMode != 0) {
                                                                bundle.putInt("prorationMode", prorationMode);
                                                            }
                                                            if (!TextUtils.isEmpty(flowParams.accountId)) {
                                                                bundle.putString("accountId", flowParams.accountId);
                                                            }
                                                            if (!TextUtils.isEmpty(flowParams.profileId)) {
                                                                bundle.putString("obfuscatedProfileId", flowParams.profileId);
                                                            }
                                                            if (flowParams.personalized) {
                                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                            }
                                                            if (!TextUtils.isEmpty(null)) {
                                                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                                            }
                                                            if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.update).oldToken)) {
                                                                bundle.putString("oldSkuPurchaseToken", (String) ((UpdateParams) flowParams.update).oldToken);
                                                            }
                                                            if (!TextUtils.isEmpty(null)) {
                                                                bundle.putString("oldSkuPurchaseId", null);
                                                            }
                                                            if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.update).externalTransactionId)) {
                                                                bundle.putString("originalExternalTransactionId", (String) ((UpdateParams) flowParams.update).externalTransactionId);
                                                            }
                                                            if (!TextUtils.isEmpty(null)) {
                                                                bundle.putString("paymentsPurchaseParams", null);
                                                            }
                                                            // Unlike the keys above, these two flags come from
                                                            // the client's own settings, read before the bundle
                                                            // was started, not from flowParams.
                                                            if (pendingEnabled) {
                                                                bundle.putBoolean("enablePendingPurchases", true);
                                                            }
                                                            if (alternativeEnabled) {
                                                                bundle.putBoolean("enableAlternativeBilling", true);
                                                            }
                                                            // A non-empty legacyList would fill the bundle from
                                                            // legacy entries; on this click it is empty, so the
                                                            // product-list branch below runs.
                                                            if (!legacyList.isEmpty()) {
                                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                                new ArrayList<>();
                                                                new ArrayList<>();
                                                                new ArrayList<>();
                                                                new ArrayList<>();
                                                                Iterator legacyItems = legacyList.iterator();
                                                                if (legacyItems.hasNext()) {
                                                                    w71.s(legacyItems.next());
                                                                    throw null;
                                                                }
                                                                if (!detailsTokens.isEmpty()) {
                                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                                }
                                                                if (legacyList.size() > 1) {
                                                                    ArrayList<String> additionalSkus = new ArrayList<>(legacyList.size() - 1);
                                                                    ArrayList<String> additionalTypes = new ArrayList<>(legacyList.size() - 1);
                                                                    int size = legacyList.size();
                                                                    if (1 < size) {
                                                                        w71.s(legacyList.get(1));
                                                                        throw null;
                                                                    }
                                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                                }
                                                            } else {
                                                                // The capacity productList.size() - 1 is 0 for a
                                                                // single product; an empty list cannot get here
                                                                // because firstParams was already dereferenced
                                                                // above.
                                                                ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                                                ArrayList<String> additionalTypes = new ArrayList<>(productList.size() - 1);
                                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                                ArrayList<String> offerTokens = new ArrayList<>();
                                                                ArrayList<String> docIds = new ArrayList<>();
                                                                // Each entry adds its offerToken, even a null one,
                                                                // so offerTokens has one element per product;
                                                                // detailsTokens and docIds take only non-empty
                                                                // values, and entries after the first go to
                                                                // additionalSkus with their types. Example: one
                                                                // product gives a one-element offerTokens and empty
                                                                // additional lists.
                                                                for (int index = 0; index < productList.size(); index++) {
                                                                    PlanParams entry = (PlanParams) productList.get(index);
                                                                    PlanInfo entryDetails = entry.details;
                                                                    if (!entryDetails.detailsToken.isEmpty()) {
                                                                        detailsTokens.add(entryDetails.detailsToken);
                                                                    }
                                                                    offerTokens.add(entry.offerToken);
                                                                    if (!TextUtils.isEmpty(entryDetails.serializedDocId)) {
                                                                        docIds.add(entryDetails.serializedDocId);
                                                                    }
                                                                    if (index > 0) {
                                                                        additionalSkus.add(((PlanParams) productList.get(index)).details.productId);
                                                                        additionalTypes.add(((PlanParams) productList.get(index)).details.productType);
                                                                    }
                                                                }
                                                                // SKU_OFFER_ID_TOKEN_LIST is written on every pass
                                                                // through this branch, which is exactly what the
                                                                // offer-token support check below looks for.
                                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                                if (!detailsTokens.isEmpty()) {
                                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                                }
                                                                if (!docIds.isEmpty()) {
                                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                                }
                                                                // The additional SKU keys appear only with a second
                                                                // product, so a single-product purchase sends
                                                                // neither.
                                                                if (!additionalSkus.isEmpty()) {
                                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                                }
                                                            }
                                                            // Only the product-list branch writes
                                                            // SKU_OFFER_ID_TOKEN_LIST, so every product-based
                                                            // request needs offerTokensSupported; without it the
                                                            // flow ends with offerTokenUnsupported and log code
                                                            // 21.
                                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                                                result = ResultCodes.offerTokenUnsupported;
                                                                logCode = 21;
                                                                break reportCode;
                                                            }
                                                            // hasSkuPackage records whether skuPackageName was
                                                            // written and feeds the apiVersion choice below.
                                                            boolean hasSkuPackage = false;
                                                            if (!TextUtils.isEmpty(firstParams.details.json.optString("packageName"))) {
                                                                bundle.putString("skuPackageName", firstParams.details.json.optString("packageName"));
                                                                hasSkuPackage = true;
                                                            }
                                                            if (!TextUtils.isEmpty(null)) {
                                                                bundle.putString("accountName", null);
                                                            }
                                                            // Proxy keys are copied only from a non-null host
                                                            // intent carrying a non-empty PROXY_PACKAGE extra;
                                                            // if that package is not installed, getPackageInfo
                                                            // throws NameNotFoundException and the version
                                                            // becomes package not found instead of ending the
                                                            // launch.
                                                            Intent intent = hostActivity.getIntent();
                                                            if (intent == null) {
                                                                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Activity's intent is null.");
                                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                                bundle.putString("proxyPackage", stringExtra);
                                                                try {
                                                                    bundle.putString("proxyPackageVersion", client.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                                } catch (PackageManager.NameNotFoundException unused) {
                                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                                }
                                                            }
                                                            // The first matching arm wins: 17 when
                                                            // productDetailsSupported and productList is
                                                            // non-empty, else 15 when packageNameSupported and
                                                            // skuPackageName was written, else 9 with pending
                                                            // purchases enabled, else 6. Reaching here with a
                                                            // non-empty productList requires
                                                            // productDetailsSupported, so this click yields 17.
                                                            int apiVersion = client.productDetailsSupported && !productList.isEmpty() ? 17
                                                                    : client.packageNameSupported && hasSkuPackage ? 15 : client.pendingPurchasesEnabled ? 9 : 6;
                                                            // The request runs on the client's handler with a
                                                            // 5000 ms limit given to submit, and the wait below
                                                            // uses the same 5000 ms.
                                                            future = client.submit(new EffectOptions(client, apiVersion, skuId, productType, flowParams, bundle), 5000L, null, client.handler);
                                                            requestLogCode = 78;
                                                        } else {
                                                            future = client.submit(new BillingTask(client, productId, productType, 6), 5000L, null, client.handler);
                                                            requestLogCode = 80;
                                                        }
                                                        try {
                                                            // A null future from submit is reported as
                                                            // disconnected with code 25 and leaves launch
                                                            // directly, skipping the reportCode tail.
                                                            if (future == null) {
                                                                result = ResultCodes.disconnected;
                                                                client.logEvent(SongListAdapter.failure(25, 2, result));
                                                                client.notifyResult(result);
                                                                break launch;
                                                            }
                                                            // The calling thread blocks here for up to 5000 ms;
                                                            // a timeout or cancellation ends with timeout and
                                                            // code 4, and any other exception, including one
                                                            // thrown by startActivity below, ends with
                                                            // disconnected and code 5.
                                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                            int responseCode = com.google.android.gms.internal.play_billing.p_2.a(response, "BillingClient");
                                                            String debugMessage = com.google.android.gms.internal.play_billing.p_2.c(response, "BillingClient");
                                                            // A non-zero response code becomes an error event
                                                            // built from that code and the debug message, logged
                                                            // with code 23 when a response Bundle exists and
                                                            // with requestLogCode when it is null; for example,
                                                            // a null response on the EffectOptions path logs 78.
                                                            if (responseCode != 0) {
                                                                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                                Event error = ResultCodes.create(responseCode, debugMessage);
                                                                client.logEvent(SongListAdapter.failure(response != null ? 23 : requestLogCode, 2, error));
                                                                client.notifyResult(error);
                                                                result = error;
                                                                break launch;
                                                            }
                                                            // ProxyBillingActivity is started from the host
                                                            // activity with the BUY_INTENT PendingIntent taken
                                                            // from the response as its extra; result becomes ok
                                                            // only after startActivity returns.
                                                            Intent buyIntent = new Intent(hostActivity, ProxyBillingActivity.class);
                                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                            hostActivity.startActivity(buyIntent);
                                                        } catch (TimeoutException | CancellationException e) {
                                                            com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                            result = ResultCodes.timeout;
                                                            logCode = 4;
                                                            break reportCode;
                                                        } catch (Exception e) {
                                                            com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                            result = ResultCodes.disconnected;
                                                            logCode = 5;
                                                            break reportCode;
                                                        }
                                                        result = ResultCodes.ok;
                                                        break launch;
                                                    }
                                                    // Reached only when a non-empty product list meets a
                                                    // client without productDetailsSupported.
                                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                                    result = ResultCodes.productDetailsUnsupported;
                                                    failureCode = 20;
                                                }
                                                // The multi-item and product-details failures leave
                                                // reportCode with their own failure event, skipping
                                                // the logCode tail, and go to the shared
                                                // log-and-notify at the end of reportEvent.
                                                failure = SongListAdapter.failure(failureCode, 2, result);
                                                break reportEvent;
                                            }
                                        }
                                        // Reached by the extraParamsUnsupported,
                                        // offerTokenUnsupported, timeout and exception outcomes,
                                        // each carrying its own logCode.
                                        client.logEvent(SongListAdapter.failure(logCode, 2, result));
                                        client.notifyResult(result);
                                        break launch;
                                    }
                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                    result = ResultCodes.subscriptionsUnsupported;
                                    failure = SongListAdapter.failure(9, 2, result);
                                }
                            }
                            // Shared tail for the not-ready, multi-item, product-details and
                            // subscription failures: the prepared event is logged and the same
                            // result goes to notifyResult.
                            client.logEvent(failure);
                            client.notifyResult(result);
                        } else {
                            result = ResultCodes.missingListener;
                            client.logEvent(SongListAdapter.failure(12, 2, result));
                        }
                    }
                    /**
                     * message reports success only when the final result has code 0; any other
                     * result has its message appended after the failure prefix.
                     */
                    message = result.code == 0 ? "Purchase flow started successfully." : "Failed to start purchase flow: " + result.message;
