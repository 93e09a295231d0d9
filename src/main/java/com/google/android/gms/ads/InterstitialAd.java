/*
 * Wraps an interstitial ad around one aeo state built from the context, and forwards every call to
 * it. loadAd unwraps the AdRequest into its aek first, and show hands control to aeo's a().
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.aa;
import com.google.android.gms.internal.abw;
import com.google.android.gms.internal.aeo;

public final class InterstitialAd
{
  private final aeo state;

  public InterstitialAd(Context context)
  {
    this.state = new aeo(context);
    // A null context throws NullPointerException with this message, but only after aeo has already
    // been built with it.
    aa.a(context, "Context cannot be null");
  }

  public final void loadAd(AdRequest request)
  {
    // The request must be non-null, since a() is called on it.
    this.state.a(request.a());
  }

  public final void setAdListener(AdListener listener)
  {
    this.state.a(listener);
    // A listener that also implements abw is registered a second time under that type. Null clears
    // both registrations. A plain AdListener leaves any earlier abw registration in place.
    if (listener != null && listener instanceof abw)
      this.state.a((abw)listener);
    else if (listener == null)
      this.state.a((abw)null);
  }

  public final void a(String value) {
    this.state.a(value);
  }

  public final void b(boolean flag) {
    this.state.b(flag);
  }

  public final void setRewardedVideoAdListener(RewardedVideoAdListener reward) {
    this.state.a(reward);
  }

  public final void show() {
    this.state.a();
  }

  public final void a(boolean flag) {
    this.state.a(flag);
  }
}
