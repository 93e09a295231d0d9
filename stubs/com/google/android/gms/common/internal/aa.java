// Stand-in for the ad service: loads and shows nothing, no network. Argument check.
package com.google.android.gms.common.internal;

public final class aa {
    /** Throws NullPointerException with the message when the object is null. */
    public static <T> T a(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }
}
