// Stand-in for AndroidX Fragment SpecialEffectsInfo (unreachable here).
package com.google.android.gms.internal.ads;

/** Special-effect info; e() marks the effect complete. */
public class qt {
    public boolean completed;

    public void e() {
        completed = true;
    }
}
