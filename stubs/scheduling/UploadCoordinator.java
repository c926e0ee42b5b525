// Stand-in for Google datatransport's upload scheduler (unreachable here).
package scheduling;

import common.ContextHolder;

/** Holds the transport context. */
public class UploadCoordinator {
    public ContextHolder contextHolder;
}
