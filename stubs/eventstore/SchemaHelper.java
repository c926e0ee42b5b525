// Stand-in for Firebase datatransport SchemaManager (unreachable here).
package eventstore;

import android.content.Context;

/** Event-store schema helper. */
public class SchemaHelper {
    public static int SCHEMA_VERSION = 1;

    public SchemaHelper(int version, Context context, String name) {
    }
}
