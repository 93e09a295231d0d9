package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.b;
import com.google.android.gms.internal.aek;
import com.google.android.gms.internal.ael;

import java.util.Date;

/**
 * Request built through the nested builder; it only holds the aek made from the builder's ael.
 */
public final class c_2
{
  private final aek a_4;

  private c_2(a builder)
  {
    this.a_4 = new aek(builder.a);
  }

  public final aek a()
  {
    return this.a_4;
  }

  public static final class a
  {
    private final ael a = new ael();

    public a()
    {
      this.a.b("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    /**
     * When the adapter is AdMobAdapter, bundle must be non-null, or getBoolean throws. For other
     * adapters it is not read here.
     */
    public final a a(Class<? extends b> adapterClass, Bundle bundle)
    {
      this.a.a(adapterClass, bundle);

      // The string given to b in the constructor is passed to c as well, but only when this flag
      // is true.
      if ((adapterClass.equals(AdMobAdapter.class)) && (bundle.getBoolean("_emulatorLiveAds"))) {
        this.a.c("B3EEABB8EE11C2BE770B684D95219ECB");
      }
      return this;
    }

    /**
     * Builds the request from the builder's current ael; call this after all setters.
     */
    public final c_2 a()
    {
      return new c_2(this);
    }

    public final a a(Date date)
    {
      this.a.a(date);
      return this;
    }

    public final a a(String value)
    {
      this.a.a(value);
      return this;
    }

    public final a a(int value)
    {
      this.a.a(value);
      return this;
    }

    public final a a(Location location)
    {
      this.a.a(location);
      return this;
    }

    public final a b(boolean flag)
    {
      this.a.b(flag);
      return this;
    }

    public final a c(String value)
    {
      this.a.d(value);
      return this;
    }

    public final a a(boolean flag)
    {
      this.a.a(flag);
      return this;
    }

    public final a b(String value)
    {
      this.a.b(value);
      return this;
    }
  }
}
