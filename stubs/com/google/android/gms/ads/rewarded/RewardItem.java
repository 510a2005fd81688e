// Stand-in for Google Mobile Ads' RewardItem: the type and amount of a rewarded ad's reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 0;
        }

        @Override
        public String getType() {
            return "";
        }
    };

    int getAmount();

    String getType();
}
