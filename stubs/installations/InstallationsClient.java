// Stand-in for Firebase Installations (unreachable here): no installation service here.
package installations;

import tasks.PendingTask;

/** Firebase installations client. */
public class InstallationsClient implements InstallationsApi {
    /** The auth-token task; there is no service here, so null. */
    public PendingTask fetchToken() {
        return null;
    }

    /** The installation-id task; there is no service here, so null. */
    public PendingTask fetchId() {
        return null;
    }
}
