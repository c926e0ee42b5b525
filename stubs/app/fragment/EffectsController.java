// Stand-in for AndroidX Fragment DefaultSpecialEffectsController (unreachable here): its container.
package app.fragment;

import android.view.ViewGroup;

/** Special-effects controller of a container. */
public class EffectsController {
    public ViewGroup container;
}
