/*
 * Shows the premium subscription page: a horizontally scrolling strip of feature cards, three plan
 * cards with price texts, and either the plan list with a subscribe button or a congratulations
 * panel, chosen from the static flag e_2.e when the page is created. onCreate fills the card
 * adapter from parallel title, text and image arrays and posts a startup task. It then creates the
 * Play Billing client with purchaseListener for purchase updates and starts the connection with a
 * MultiHolder that is handed the query for the weekly, monthly and yearly subscriptions. The view
 * and ProductDetails fields are public, and every listener and task object is built with this
 * activity. handlePurchase acknowledges completed purchases, and onDestroy cancels the posted task
 * and closes a ready billing connection.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.gallery2.MultiViewAdapter;




import app.premium.click.CloseButtonListener;
import app.premium.click.PlanTabListener;
import app.premium.click.PremiumActionListener;
import app.premium.click.PurchaseListener;

import app.tasks.TaskRunnable;

import app.ui2.MultiHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.e_2;

import androidx.appcompat.app.AppCompatActivity;


import org.json.JSONObject;



import java.util.Arrays;

public class PremiumPageActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;

    static {
        "PremiumPageActivity".concat(":SUBS");
    }

    /**
     * Adapter for the feature strip; its four public fields are filled in onCreate before it is
     * attached to the RecyclerView.
     */
    public MultiViewAdapter cardsAdapter;

    public ProductDetails subscriptionDetails;

    /**
     * None of the ProductDetails fields is assigned within this class, so they stay null until
     * something outside it sets them.
     */
    public ProductDetails monthlyProductDetails;

    public ProductDetails yearlyProductDetails;

    public ProductDetails weeklyProductDetails;

    public BillingClient billingClient;

    public RecyclerView cardsRecycler;
    public RelativeLayout subscribeButton,congratsLayout;
    public LinearLayout plansLayout;
    public TextView appNameText;
    public LinearLayout yearlyTick,monthlyTick,weeklyTick;
    public CardView yearlyCard,monthlyCard,weeklyCard;

    public LinearLayout cardLayout1,monthSmallLayout,yearSmallLayout;
    public RelativeLayout cardRelative1,cardRelative2;
    public TextView yearlyTitle,yearlyPerYear,yearlyPrice;
    public TextView monthlyTitle,monthlyPerMonth,monthlyPrice;
    public TextView weeklyTitle,weeklyPerWeek,weeklyPrice;
    public TextView topLeftText,topLeftSecondText;

    //purchase listener object
    public final PurchaseListener purchaseListener = new PurchaseListener(this);
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity; it runs startupRunnable.
     */
    public final Handler handler = new Handler();

    /**
     * Kept in a field so onDestroy can remove it if the 50 ms delay has not yet run out.
     */
    public TaskRunnable startupRunnable;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_premium_page);

        cardsRecycler = findViewById(R.id.scrolling_cards_recycler_view);
        // The three arrays are parallel: index i of the titles, contents and images describes one
        // feature card, so all three must keep the same length and order, six entries each.
        String[] cardTitles = {getResources().getString(R.string.evermore), getResources().getString(R.string.remov), getResources().getString(R.string.eightyplus), getResources().getString(R.string.twemtyplus), getResources().getString(R.string.eighteenplus),getResources().getString(R.string.thirtyplus)};
        String[] cardContent = {getResources().getString(R.string.ever), getResources().getString(R.string.watermark), getResources().getString(R.string.bfr), getResources().getString(R.string.videotemp), getResources().getString(R.string.magictemp),getResources().getString(R.string.gifanim)};
        int[]  cardImages = {R.drawable.preadblock, R.drawable.prewatermark, R.drawable.preframe, R.drawable.premovie, R.drawable.premagic,R.drawable.pregif};

        cardsAdapter = new MultiViewAdapter();
        // The adapter receives the activity and the three arrays directly, and they are set before
        // setAdapter so the first layout pass already has data.
        cardsAdapter.items = this;
        cardsAdapter.context = cardTitles;
        cardsAdapter.data = cardContent;
        cardsAdapter.source = cardImages;


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        cardsRecycler.setLayoutManager(layoutManager);
        cardsRecycler.setAdapter(cardsAdapter);
        cardsRecycler.scrollToPosition(600);

        // Posted with a 50 ms delay to the same thread's queue, so it runs only after onCreate has
        // returned.
        startupRunnable = new TaskRunnable(this, 14);
        handler.postDelayed(startupRunnable, 50);

        //create billing client object
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // enablePendingPurchases is called before build because Play Billing requires it; every
        // purchase update goes to purchaseListener.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();

        // The three subscriptions whose prices the page shows.
        QueryProductDetailsParams queryProducts = QueryProductDetailsParams.newBuilder().setProductList(Arrays.asList(
                QueryProductDetailsParams.Product.newBuilder().setProductId("birthdayvideoweekly").setProductType(BillingClient.ProductType.SUBS).build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId("birthdayvideomonthly").setProductType(BillingClient.ProductType.SUBS).build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId("birthdayvideoyearly").setProductType(BillingClient.ProductType.SUBS).build())).build();
        // Connecting is asynchronous, and the product query is not sent from here; it is handed to
        // the MultiHolder listener together with this activity and the code 23.
        billingClient.startConnection(new MultiHolder(this, 23, queryProducts));

        // plans Layout and congrats layout
        plansLayout = findViewById(R.id.planslayout);
        congratsLayout = findViewById(R.id.congratspro);
        //make and set text gradient
        appNameText = findViewById(R.id.proappname);
        appNameText.setText(getResources().getString(R.string.appname));

        // Create the Linear Gradient
        float textWidth = appNameText.getPaint().measureText(getResources().getString(R.string.appname));
        Shader textShader = new LinearGradient(0, 0, textWidth,
                appNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FF0F63"),
                        Color.parseColor("#8E2DE2"),
                }, null, Shader.TileMode.CLAMP);
        // Apply the gradient to the TextView
        appNameText.getPaint().setShader(textShader);


        //set listeners
        TextView regManageSubs = findViewById(R.id.managesubspro);
        // A single PremiumActionListener class serves several controls; the integer passed with
        // this activity (0 to 5 in this method, one per control) tells each instance which control
        // it belongs to.
        regManageSubs.setOnClickListener(new PremiumActionListener(this, 0
        ));

        TextView regPrivacy = findViewById(R.id.privacyPolicypro);
        regPrivacy.setOnClickListener(new PremiumActionListener(this, 1));


        TextView regRestorePurchase = findViewById(R.id.restorepurchasepro);
        regRestorePurchase.setOnClickListener(new PremiumActionListener(this, 2));

        subscribeButton = findViewById(R.id.subscribe_btn);

        ((LottieAnimationView) findViewById(R.id.diamond_lottie)).playAnimation();


        //tick marks
        weeklyTick = findViewById(R.id.tickmarkweekly);
        monthlyTick = findViewById(R.id.tickmarkmonthly);
        yearlyTick = findViewById(R.id.tickmarkyearly);

        //initialize the plan cards and their texts
        weeklyCard = findViewById(R.id.weekly_cardView);
        monthlyCard = findViewById(R.id.monthly_cardView);
        yearlyCard = findViewById(R.id.yearly_cardView);

        weeklyTitle = findViewById(R.id.weekly_tv1);
        weeklyPerWeek = findViewById(R.id.weeklypriceproperweek);
        weeklyPrice = findViewById(R.id.weeklypricepro);

        monthlyTitle = findViewById(R.id.monthly_tv1);
        monthlyPerMonth = findViewById(R.id.monthlypricepropermonth);
        monthlyPrice = findViewById(R.id.monthlypricepro);

        yearlyTitle = findViewById(R.id.yearly_tv1);
        yearlyPerYear = findViewById(R.id.yearlypriceproperyear);
        yearlyPrice = findViewById(R.id.yearlypricepro);

        //initialize the card layouts
        cardLayout1 = findViewById(R.id.card_ll1);

        cardRelative1 = findViewById(R.id.card_rl1);
        cardRelative2 = findViewById(R.id.card_rl2);

        monthSmallLayout = findViewById(R.id.month_card_small_ll);
        yearSmallLayout = findViewById(R.id.year_card_small_ll);

        topLeftText = findViewById(R.id.top_left_text);
        topLeftSecondText = findViewById(R.id.top_left_text1);

        RelativeLayout btnBack = findViewById(R.id.custom_back_btn);


        //onClickListeners on the buttons
        btnBack.setOnClickListener(new CloseButtonListener(this));

        //set click from cards
        weeklyCard.setOnClickListener(new PlanTabListener(this ));

        // The weekly card uses PlanTabListener, while the monthly and yearly cards use
        // PremiumActionListener with codes 3 and 4.
        monthlyCard.setOnClickListener(new PremiumActionListener(this, 3));

        yearlyCard.setOnClickListener(new PremiumActionListener(this, 4));

        subscribeButton.setOnClickListener(new PremiumActionListener(this, 5));


        // The page layout is chosen only once, here: when e_2.e is set, the congratulations panel
        // replaces the plan list and the subscribe button. Later changes to the flag, such as the
        // one in handlePurchase, do not update these views by themselves.
        if(e_2.e)
        {
            congratsLayout.setVisibility(View.VISIBLE);
            plansLayout.setVisibility(View.GONE);
            subscribeButton.setVisibility(View.GONE);
        }
        else
        {
            congratsLayout.setVisibility(View.GONE);
            plansLayout.setVisibility(View.VISIBLE);
            subscribeButton.setVisibility(View.VISIBLE);
        }
    }

    public PremiumPageActivity() {
        new Handler();
    }

    /**
     * Treats any state except PENDING as bought. A bought purchase that is not yet acknowledged is
     * acknowledged with its token, and the result goes to a new PurchaseListener; all bought
     * purchases then return without touching e_2.e. Only a pending purchase reaches the line that
     * clears e_2.e. Every exception, including the token check, is caught and printed, so callers
     * never see it.
     */
    public final void handlePurchase(Purchase purchase) {
        try {
            // any raw state other than 4 counts as purchased
            boolean isPurchased = purchase.getPurchaseState() != Purchase.PurchaseState.PENDING;


            if (isPurchased) {
                if(!purchase.isAcknowledged())
                {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    billingClient.acknowledgePurchase(params, new PurchaseListener(this));
                }
                return;
            }
            e_2.e = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The callback is removed first so the startup task cannot run on a destroyed
            // activity.
            handler.removeCallbacks(startupRunnable);
            if (billingClient != null) {
                // The connection is ended and the field cleared only when the client reports
                // ready; a client that is still connecting or already disconnected is left as it
                // is.
                if (billingClient.isReady()) {
                    billingClient.endConnection();
                    billingClient = null;
                }
            }

        } catch (Exception r) {
            // Any failure while closing is rethrown unchecked, so it surfaces instead of being
            // swallowed.
            throw new RuntimeException(r);
        }
    }

}
