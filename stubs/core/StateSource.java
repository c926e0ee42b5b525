// Stand-in for AndroidX lifecycle Observer (unreachable here).
package core;

/** An observer registered with androidx.lifecycle.d0_2. */
public interface StateSource {
}
