// Stand-in for CameraX SessionConfig.Builder (unreachable here): the lists TaskRunnable kind 15 edits.
package impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The parent builder's list and the observer set. */
public class ObserverSet {
    public final Parent parent = new Parent();
    public final Set observers = new HashSet();

    /** The capture builder's own list. */
    public static final class Parent {
        public final List items = new ArrayList();
    }
}
