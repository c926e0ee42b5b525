// Stand-in for AndroidX Fragment DefaultSpecialEffectsController.AnimationInfo (unreachable here).
package app.fragment;

import com.google.android.gms.internal.ads.qt;

/** Animation effect info. */
public class AnimationEntry extends qt {
}
