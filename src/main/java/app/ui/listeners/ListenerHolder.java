package app.ui.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

import app.events.EventHandle;
import app.sources.EventSource;

/**
 * An instance built for a ThemedActivity starts enabled with the caller's code. One built for an
 * EventSource starts disabled with code 10.
 */
public final class ListenerHolder {
    public EventHandle handle;
    public int code;
    public Object owner;
    public boolean enabled;
    /**
     * Copy-on-write lets the list be iterated while listeners are added or removed.
     */
    public final CopyOnWriteArrayList listeners;

    public ListenerHolder(ThemedActivity themedActivity, int i) {
        this(true);
        this.code = i;
        this.owner = themedActivity;
    }

    public ListenerHolder(EventSource eventSource) {
        this(false);
        this.code = 10;
        this.owner = eventSource;
    }

    public ListenerHolder(boolean z) {
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}
