// Stand-in for the ad service: loads and shows nothing, no network. A mediation adapter type.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationAdapter;

public final class AdMobAdapter implements MediationAdapter {
}
