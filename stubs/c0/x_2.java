// Stand-in for CameraX ExtendableBuilder under an R8 name (unreachable here).
package c0;

import e0.d1_2;

/** Exposes its mutable options. */
public interface x_2 {
    d1_2 k();
}
