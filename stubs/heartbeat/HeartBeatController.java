// Stand-in for Firebase DefaultHeartBeatController (unreachable here): holds its storage provider.
package heartbeat;

import inject.LazyProvider;

/** Heartbeat controller. */
public class HeartBeatController implements HeartBeatReporter {
    public LazyProvider storageProvider;
}
