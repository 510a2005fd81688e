// Stand-in for the AdMob mediation adapter class. Only its class object is used, as the key of
// the extras bundle in AdRequest.Builder.addNetworkExtrasBundle (e.g. collapsible banners).
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
