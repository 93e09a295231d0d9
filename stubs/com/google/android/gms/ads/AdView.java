// Stand-in for the ad service: loads and shows nothing, no network. A View that keeps the request handed to it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.aek;

public class AdView extends View {
    public aek request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request.a();
    }
}
