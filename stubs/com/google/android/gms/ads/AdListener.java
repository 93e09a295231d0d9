// Stand-in for the ad service: loads and shows nothing, no network. The ad listener type.
package com.google.android.gms.ads;

public abstract class AdListener {
}
