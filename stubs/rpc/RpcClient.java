// Stand-in for the Play services Rpc client (unreachable here).
package rpc;

import android.content.Context;
import android.os.Bundle;

import gmsinfo.GmsMetadata;

import tasks.PendingTask;

/** Sends messages to Play services. */
public class RpcClient {
    public Context context;
    public GmsMetadata metadata;

    /** Sends through the instance-id service; there is none here, so null. */
    public PendingTask sendViaService(Bundle data) {
        return null;
    }
}
