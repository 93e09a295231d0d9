// Stand-in for the ad service: loads and shows nothing, no network. A mediation adapter type.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.b;

public final class AdMobAdapter implements b {
}
