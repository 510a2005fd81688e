// Stand-in for Google Mobile Ads' InitializationStatus: the state of each mediation adapter after
// initialization. No adapters exist here, so the map is empty.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
