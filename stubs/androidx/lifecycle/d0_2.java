// Stand-in for AndroidX LiveData under an R8 name (unreachable here): keeps its observers.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

import core.StateSource;

/** A value holder's observer set. */
public class d0_2 {
    public final Set<StateSource> observers = new LinkedHashSet<>();

    /** removeObserver. */
    public void j(StateSource observer) {
        observers.remove(observer);
    }

    /** observeForever. */
    public void f(StateSource observer) {
        observers.add(observer);
    }
}
