// Stand-in for the ad service: loads and shows nothing, no network. The reward listener type.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
}
