// Stand-in for the ad service: loads and shows nothing, no network. The interstitial's state: keeps what it is handed.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.reward.b;

public final class aeo {
    public aek request;
    public a_2 listener;
    public abw abwListener;
    public String value;
    public b rewardListener;
    public boolean flagA, flagB;
    public int calls;

    public aeo(Context context) {
    }

    public void a(aek request) {
        this.request = request;
    }

    public void a(a_2 listener) {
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

    public void a(b listener) {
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
