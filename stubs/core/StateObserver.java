// Stand-in for CameraX Observable.Observer (unreachable here).
package core;

/** Receives each new value. */
public interface StateObserver {
    void onNewData(Object value);
}
