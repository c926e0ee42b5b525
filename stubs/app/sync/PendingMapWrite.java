// Stand-in for Firebase Crashlytics SerializeableKeysMap (unreachable here).
package app.sync;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.metadata.PendingValue;
import app.storage.ValueMap;

/** A key map (marked while unsaved), the scheduled write and the owning metadata. */
public class PendingMapWrite {
    public final AtomicReference scheduledWrite = new AtomicReference();
    public final AtomicMarkableReference pendingMap = new AtomicMarkableReference(new ValueMap(), false);
    public PendingValue owner;
    /** true for internal keys. */
    public boolean version;
}
