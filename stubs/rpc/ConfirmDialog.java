// Stand-in for a Play services Rpc continuation (unreachable here): stores its inputs.
package rpc;

import android.os.Bundle;

/** Continuation by kind. */
public class ConfirmDialog {
    public final int kind;
    public final RpcClient client;
    public final Bundle data;

    public ConfirmDialog(int kind, RpcClient client, Bundle data) {
        this.kind = kind;
        this.client = client;
        this.data = data;
    }
}
