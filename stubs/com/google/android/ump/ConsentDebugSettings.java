// Stand-in for UMP consent's ConsentDebugSettings: debug geography and test device ids. Only
// kept; the stand-in answers NOT_REQUIRED whatever they say.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds);
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    /**
     * Any added id counts, unlike UMP, which checks whether this device's hashed id is among those
     * added.
     */
    public boolean isTestDevice() {
        return !testDeviceHashedIds.isEmpty();
    }

    public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            debugGeography = geography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        /**
         * The flag is ignored, unlike UMP, which applies the debug settings on any device when it
         * is set.
         */
        public Builder setForceTesting(boolean forceTesting) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
