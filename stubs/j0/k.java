// Stand-in for CameraX TargetConfig under an R8 name (unreachable here).
package j0;

import e0.c_2;

/** a0 is the target-class option, W the target-name option. */
public interface k {
    c_2 a0 = new c_2("target.class", Class.class);
    c_2 W = new c_2("target.name", String.class);
}
