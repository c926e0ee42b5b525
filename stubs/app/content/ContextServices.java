// Stand-in for AndroidX ContextCompat.getSystemService (unreachable here).
package app.content;

import android.content.Context;

/** System-service lookup. */
public final class ContextServices {
    public static <T> T getService(Context context, Class<T> type) {
        return context.getSystemService(type);
    }
}
