package com.bumptech.glide;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's own global flags and executors (not part of Glide, whose package it shares).
 * e is the premium flag: false until a real purchase is confirmed by the purchase code
 * (SplashCallbacks, MultiCallback, PurchaseListener); PremiumPageActivity clears it for a pending
 * purchase. While it is false the app shows ads and the watermark.
 */
public final class e_2 {
    public static boolean e = false;

    /** Background executor for counter exports. */
    public static final Executor a = Executors.newSingleThreadExecutor();

    /** Background executor for uploads. */
    public static final Executor b = Executors.newCachedThreadPool();

    private e_2() {
    }
}
