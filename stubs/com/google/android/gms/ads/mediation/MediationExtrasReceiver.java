// Stand-in for Google Mobile Ads' MediationExtrasReceiver: marks an adapter class that takes a
// network extras bundle (AdRequest.Builder.addNetworkExtrasBundle).
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
