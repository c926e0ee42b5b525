// Stand-in for the Play services ApiException (not served by Maven Central).
package status;

import com.google.android.gms.common.api.Status;

/** A failure carrying a Status; the message is "code: message". */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
