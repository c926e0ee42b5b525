// Stand-in for AndroidX Fragment DefaultSpecialEffectsController (unreachable here): its container.
package transitions;

import android.view.ViewGroup;

/** Special-effects controller of a container. */
public class TransitionEffect {
    public ViewGroup container;
}
