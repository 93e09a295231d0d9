package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b;
import com.google.android.gms.common.internal.aa;
import com.google.android.gms.internal.abw;
import com.google.android.gms.internal.aeo;

public final class g
{
  private final aeo a;

  public g(Context context)
  {
    this.a = new aeo(context);
    aa.a(context, "Context cannot be null");
  }

  public final void a(c_2 request)
  {
    this.a.a(request.a());
  }

  /**
   * The listener is always passed on. It is also registered as an abw when it implements one, and
   * null clears that registration.
   */
  public final void a(a_2 listener)
  {
    this.a.a(listener);
    // A non-null listener that is not an abw leaves any earlier abw registration in place.
    if ((listener != null) && ((listener instanceof abw)))
      this.a.a((abw)listener);
    else if (listener == null)
      this.a.a((abw)null);
  }

  public final void a(String value) {
    this.a.a(value);
  }

  public final void b(boolean flag) {
    this.a.b(flag);
  }

  public final void a(b reward) {
    this.a.a(reward);
  }

  public final void a() {
    this.a.a();
  }

  public final void a(boolean flag) {
    this.a.a(flag);
  }
}
