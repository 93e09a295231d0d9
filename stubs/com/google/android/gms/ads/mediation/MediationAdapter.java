// Stand-in for the ad service: loads and shows nothing, no network. The mediation adapter type.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
