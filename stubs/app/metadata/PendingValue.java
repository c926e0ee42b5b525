// Stand-in for Firebase Crashlytics UserMetadata (unreachable here): the fields the Crashlytics tasks use.
package app.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

import app.storage.MetadataWriter;
import common.KeysMap;

/** A session's user id (marked while unsaved), custom keys and writer. */
public class PendingValue {
    public final AtomicMarkableReference markedValue = new AtomicMarkableReference(null, false);
    public final Object customKeys = new KeysMap();
    public MetadataWriter writer;
    public String sessionId;
}
