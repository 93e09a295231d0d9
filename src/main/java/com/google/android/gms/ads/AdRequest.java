/*
 * Collects ad request options in a Builder and wraps them into an AdRequest. Each Builder method
 * forwards one value to the builder's single ael state and returns the builder for chaining. build
 * passes that state to a new aek, which other code, such as InterstitialAd.loadAd, reads back
 * through a().
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.aek;
import com.google.android.gms.internal.ael;

import java.util.Date;

public final class AdRequest
{
  /**
   * Created once, in the constructor, from the builder's state.
   */
  private final aek request;

  private AdRequest(Builder builder)
  {
    this.request = new aek(builder.state);
  }

  public final aek a()
  {
    return this.request;
  }

  public static final class Builder
  {
    private final ael state = new ael();

    public Builder()
    {
      // Every new builder first registers this fixed string through the same call that
      // addTestDevice uses, so it is always in the list before any device the caller adds.
      this.state.b("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    public final Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass, Bundle bundle)
    {
      // The extras are stored before the check below, so adapterClass and bundle must both be
      // non-null because both are dereferenced next.
      this.state.a(adapterClass, bundle);

      // The fixed string is also passed to c only for the AdMob adapter's bundle with
      // _emulatorLiveAds set to true; getBoolean gives false when the key is missing.
      if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
        this.state.c("B3EEABB8EE11C2BE770B684D95219ECB");
      }
      return this;
    }

    /**
     * Each call makes a new AdRequest from the builder's current state.
     */
    public final AdRequest build()
    {
      return new AdRequest(this);
    }

    public final Builder a(Date date)
    {
      this.state.a(date);
      return this;
    }

    public final Builder a(String value)
    {
      this.state.a(value);
      return this;
    }

    public final Builder a(int value)
    {
      this.state.a(value);
      return this;
    }

    public final Builder setLocation(Location location)
    {
      this.state.a(location);
      return this;
    }

    public final Builder b(boolean flag)
    {
      this.state.b(flag);
      return this;
    }

    public final Builder setRequestAgent(String value)
    {
      this.state.d(value);
      return this;
    }

    public final Builder a(boolean flag)
    {
      this.state.a(flag);
      return this;
    }

    public final Builder addTestDevice(String value)
    {
      this.state.b(value);
      return this;
    }
  }
}
