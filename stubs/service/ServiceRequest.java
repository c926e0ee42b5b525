// Stand-in for the Play Core service request (not served by Maven Central).
package service;

import review.ReviewRequestHandler;
import tasks.TaskSource;

/** Runs a remote call on the connection's handler. */
public final class ServiceRequest implements Runnable {
    public final ServiceConnector connector;
    public final TaskSource source;
    public final TaskSource callSource;
    public final ReviewRequestHandler call;

    public ServiceRequest(ServiceConnector connector, TaskSource source, TaskSource callSource, ReviewRequestHandler call) {
        this.connector = connector;
        this.source = source;
        this.callSource = callSource;
        this.call = call;
    }

    @Override
    public void run() {
        call.run();
    }
}
