// Stand-in for the ad service: loads and shows nothing, no network. A listener type.
package com.google.android.gms.internal;

public interface abw {
}
