// Stand-in for the Play services Status (not served by Maven Central).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** A status code and message; the connection result is kept as given (the app passes null). */
public final class Status {
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent resolution;
    public final Object connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }
}
