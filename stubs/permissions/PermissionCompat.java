// Stand-in for AndroidX ContextCompat.checkSelfPermission (not served by Maven Central).
package permissions;

import android.content.Context;
import android.os.Process;

/** Permission check of this process; 0 means granted. */
public final class PermissionCompat {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
