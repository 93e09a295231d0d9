// Stand-in for the ad service: loads and shows nothing, no network. The request, made from the builder's state.
package com.google.android.gms.internal;

public final class aek {
    public final ael state;

    public aek(ael state) {
        this.state = state;
    }
}
