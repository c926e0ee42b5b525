/*
 * Relays events to WebMessagePortHolder peers, with one of two behaviours chosen by the kind fixed
 * at construction. Both paths build a Bundle and pass it to sendMessage: message type 2 carries a
 * subscribed event name, and type 3 carries a full event report. Events that fail the filters are
 * dropped silently.
 */
package app.events;

import android.os.Bundle;

import app.recording.WebMessagePortHolder;

import app.ui2.EventListener;
import app.ui2.NameTable;

import app.webview.compat.ObjectWrapper;

import java.util.HashSet;

import util.NameSet;

public final class EventForwarder implements EventListener {
    public final int kind;
    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String name) {
        int kind = this.kind;
        Object target = this.target;
        // kind 0 forwards subscribed event names to the peer, any other kind reports every event that is not excluded
        switch (kind) {
            case 0:
                // For kind 0 the target must be a WebMessagePortHolder whose eventNames is a
                // HashSet, or the cast fails.
                WebMessagePortHolder webMessagePortHolder = (WebMessagePortHolder) target;
                if (((HashSet) webMessagePortHolder.eventNames).contains(name)) {
                    Bundle message = new Bundle();
                    NameSet excluded = EventFilter.excluded;
                    // Sends the NameTable mapping of the name when one exists, and otherwise the
                    // raw name.
                    String mapped = NameTable.lookup(name, NameTable.keys, NameTable.values);
                    message.putString("events", mapped != null ? mapped : name);
                    ((WebMessagePortHolder) webMessagePortHolder.peer).sendMessage(2, message);
                    return;
                }
                return;
            default:
                // A null origin or a name in EventFilter.excluded drops the event before any
                // Bundle is built.
                if (origin == null || EventFilter.excluded.contains(name)) {
                    return;
                }
                Bundle message = new Bundle();
                message.putString("name", name);
                message.putLong("timestampInMillis", timestampMillis);
                message.putBundle("params", params);
                ((WebMessagePortHolder) ((ObjectWrapper) target).target).sendMessage(3, message);
                return;
        }
    }
}
