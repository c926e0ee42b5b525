// Stand-in for a Firebase Messaging intent task (unreachable here).
package app.messaging;

/** Holds the Play services task it waits on. */
public class MessagingTask {
    public Object task;
}
