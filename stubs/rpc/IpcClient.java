// Stand-in for the Play services MessengerIpcClient (unreachable here).
package rpc;

import android.content.Context;

import tasks.PendingTask;

/** Sends requests over IPC. */
public class IpcClient {
    public static IpcClient instance;
    public int nextRequestId;

    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient();
        }
        return instance;
    }

    /** Sends a request; there is no service here, so null. */
    public PendingTask send(IpcRequest request) {
        return null;
    }
}
