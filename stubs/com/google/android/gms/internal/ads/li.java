// Stand-in for the Google Mobile Ads flag values (not served by Maven Central): both off.
package com.google.android.gms.internal.ads;

/** Two boolean flags; off, so the start-up runs on the calling thread. */
public final class li {
    public static final li a = new li(false);
    public static final li b = new li(false);

    public final boolean value;

    public li(boolean value) {
        this.value = value;
    }

    /** The flag value (a Boolean). */
    public Object p() {
        return value;
    }
}
