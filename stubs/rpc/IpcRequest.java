// Stand-in for a Play services IPC request (unreachable here): stores its inputs.
package rpc;

import android.os.Bundle;

/** An IPC request. */
public class IpcRequest {
    public final int id;
    public final int what;
    public final Bundle data;

    public IpcRequest(int id, int what, Bundle data, int kind) {
        this.id = id;
        this.what = what;
        this.data = data;
    }
}
