// Stand-in for a camera2 RequestMonitor (unreachable here): the requests still in flight.
package common;

import java.util.ArrayList;
import java.util.List;

/** Pending request futures. */
public class RequestMonitor {
    public final List pendingRequests = new ArrayList();
}
