// Stand-in for a library string set (unreachable here).
package util;

import java.util.HashSet;

/** A set of names. */
public class NameSet {
    public final HashSet names = new HashSet();

    public boolean contains(String name) {
        return names.contains(name);
    }
}
