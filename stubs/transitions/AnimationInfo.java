// Stand-in for AndroidX Fragment DefaultSpecialEffectsController.AnimationInfo (unreachable here).
package transitions;

import com.google.android.gms.internal.ads.qt;

/** Animation effect info. */
public class AnimationInfo extends qt {
}
