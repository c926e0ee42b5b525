// Stand-in for a Firebase heartbeat storage write (unreachable here): stores its inputs.
package heartbeat;

/** Task writing a heartbeat date. */
public class StorageTask implements Runnable {
    public final int kind;
    public final HeartBeatStorage storage;
    public final String date;

    public StorageTask(int kind, HeartBeatStorage storage, String date) {
        this.kind = kind;
        this.storage = storage;
        this.date = date;
    }

    @Override
    public void run() {
    }
}
