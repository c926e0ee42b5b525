// Stand-in for a Google Mobile Ads internal ad-signals message (unreachable here).
package com.google.android.gms.internal.ads;

/** Ad signals; m0() holds the attestation values. */
public class sa_2 {
    public Object n0() {
        return null;
    }

    public Attestation m0() {
        return new Attestation();
    }

    /** Attestation values. */
    public static class Attestation {
        public Object w() {
            return null;
        }

        public Object y() {
            return null;
        }

        public Object z() {
            return null;
        }
    }
}
