// Stand-in for a camera2 state watcher (unreachable here).
package app.camera2;

/** Watches one holder's state. */
public class StateWatcher {
    public final Holder holder = new Holder();

    /** The watched state (a stored number) and its active flag. */
    public static final class Holder {
        public int state;
        public boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
