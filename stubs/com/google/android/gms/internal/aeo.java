// Stand-in for the ad service: loads and shows nothing, no network. The interstitial's state: keeps what it is handed.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class aeo {
    public aek request;
    public AdListener listener;
    public abw abwListener;
    public String value;
    public RewardedVideoAdListener rewardListener;
    public boolean flagA, flagB;
    public int calls;

    public aeo(Context context) {
    }

    public void a(aek request) {
        this.request = request;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(abw listener) {
        abwListener = listener;
    }

    public void a(String value) {
        this.value = value;
    }

    public void b(boolean flag) {
        flagB = flag;
    }

    public void a(RewardedVideoAdListener listener) {
        rewardListener = listener;
    }

    /** Counts the calls; nothing is shown. */
    public void a() {
        calls++;
    }

    public void a(boolean flag) {
        flagA = flag;
    }
}
